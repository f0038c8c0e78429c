package app.util

import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.ScopeCallback

class SentryTagsApplier(private val tags: Map<String, String>, private val throwable: Exception) : ScopeCallback {
    override fun run(scope: IScope) {
        // Tags go onto the scope before captureException receives the throwable.
        tags.forEach { (tag, value) -> scope.setTag(tag, value) }
        Sentry.captureException(throwable)
    }
}
