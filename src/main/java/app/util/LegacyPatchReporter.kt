/*
 * Builds a warning-level Sentry event from the message and tags, logged under LegacyPatchJob's
 * class name, and sends it with Sentry.captureEvent.
 */
package app.util

import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.util.HashMap

object LegacyPatchReporter {

    fun reportLegacyPatch(job: LegacyPatchJob, message: String, tags: HashMap<String, String?>) {

        val level = SentryLevel.WARNING
        val eventId = SentryEvent()
        val msg = Message()
        msg.message = message

        // Tags are created on the first entry only, so empty input leaves the event's tags
        // untouched; null-valued entries stay out, since removing from the fresh map finds
        // nothing.
        for (tag in tags.entries) {
            if (eventId.tags == null) {
                eventId.tags = HashMap()
            }
            if (tag.key == null) {
            } else if (tag.value == null) {
                eventId.tags?.remove(tag.key)
            } else {
                eventId.tags?.put(tag.key!!, tag.value!!)
            }
        }

        eventId.message = msg
        eventId.level = level
        eventId.logger = LegacyPatchJob::class.java.name

        Sentry.captureEvent(eventId)
    }
}
