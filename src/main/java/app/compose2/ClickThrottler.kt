/*
 * Contract for running an action only when a time window in milliseconds allows it.
 */
package app.compose2

interface ClickThrottler {
    fun tryRun(durationMillis: Long, action: () -> Unit)
}
