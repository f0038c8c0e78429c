package app.util

import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import io.sentry.d6_2
import io.sentry.l4_2
import io.sentry.l6_2
import io.sentry.protocol.m_2
import java.util.HashMap

object LegacyPatchReporter {

    fun reportLegacyPatch(job: LegacyPatchJob, message: String, tags: HashMap<String, String?>) {

        val level = l6_2.WARNING
        val eventId = d6_2()
        val msg = m_2()
        msg.o = message

        // Empty tags leave B null, because the map is created on the first entry.
        for (tag in tags.entries) {
            if (eventId.B == null) {
                eventId.B = HashMap()
            }
            // Entries with a null key are skipped.
            if (tag.key == null) {
            } else if (tag.value == null) {
                // A null value removes any existing tag under that key rather than storing null.
                eventId.B?.remove(tag.key)
            } else {
                eventId.B?.put(tag.key!!, tag.value!!)
            }
        }

        eventId.D = msg
        eventId.H = level
        eventId.E = LegacyPatchJob::class.java.name

        l4_2.f().n(eventId)
    }
}
