/*
 * Runs an action only when durationMillis have passed since the previous attempt.
 */
package app.compose2

class TimestampClickThrottler: ClickThrottler {

    var lastClickTime = 0L

    override fun tryRun(durationMillis: Long, action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - this.lastClickTime >= durationMillis) {
            action()
        }
        // This runs even for skipped attempts. With 300 ms, taps at t, t+200 and t+400 run only
        // the first.
        this.lastClickTime = System.currentTimeMillis()
    }
}
