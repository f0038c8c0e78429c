/*
 * Kind 0 reads a String key through the repository's config instance and casts d's result to R.
 * Any other kind passes a Long to the wrapped function and returns its result.
 */
package app.remoteconfig

// Merged lambdas: the kind selects which captured function runs
internal class SwitchFunction<out R>(private val kind: Int, private val function: Any) : kotlin.jvm.functions.Function1<Any?, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): R {
        return when (kind) {
            0 -> {
                val telemetryLogger = function as RemoteConfigRepository
                val key = p0 as String
                telemetryLogger.getConfigInstance().d(key) as R
            }
            else -> {
                val telemetryLogger = function as Function1<Long, R>
                val key = p0 as Long
                telemetryLogger(key)
            }
        }
    }
}
