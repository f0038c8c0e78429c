/*
 * Adapts two single-argument calls to one Function1 type. Kind 0 looks up a String key through the
 * repository's config instance and returns c's result as an Int. Any other kind passes a NewsItem
 * to a wrapped callback and returns Unit.
 */
package app.remoteconfig

import com.quadavex.ssom.networking.data.NewsItem

// Merged lambdas: the kind selects which captured function runs
internal class SwitchConsumer<in T>(private val kind: Int, private val consumer: Any) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both casts are unchecked at compile time, so a consumer or argument of the wrong
                // type throws ClassCastException when invoke runs.
                val telemetryLogger = consumer as RemoteConfigRepository
                val key = p0 as String
                telemetryLogger.getConfigInstance().c(key).toInt()
            }
            else -> {
                val telemetryLogger = consumer as Function1<NewsItem, Unit>
                val key = p0 as NewsItem
                telemetryLogger.invoke(key)
                Unit
            }
        }
    }
}
