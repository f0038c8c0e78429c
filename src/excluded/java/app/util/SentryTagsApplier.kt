package app.util

import io.sentry.l4_2
import io.sentry.t0_2
import io.sentry.v3_2

class SentryTagsApplier(private val tags: Map<String, String>, private val throwable: Exception) : v3_2 {
    override fun c(scope: t0_2) {
        // Tags go onto the scope before l4_2.b receives the throwable.
        tags.forEach { (tag, value) -> scope.e(tag, value) }
        l4_2.b(throwable)
    }
}
