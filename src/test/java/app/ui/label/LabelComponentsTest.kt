/*
 * Renders one of the app's text buttons in a Robolectric activity and taps it through Compose's
 * root view, checking that taps are debounced and that a disabled button ignores them. Time is
 * driven by hand: idle pumps snapshot notifications and the main looper frame by frame, while
 * waitQuietTime also sleeps in real time. tap finds the button by its text in the unmerged
 * semantics tree and dispatches a down and an up at its centre.
 */
package app.ui.label

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme2.appTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's buttons: a burst of taps runs the action once, a disabled button runs nothing. */
@RunWith(RobolectricTestRunner::class)
class LabelComponentsTest {

    private fun show(enabled: Boolean, onClick: () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { appTheme(false) { LabelComponents.renderText("Go", enabled = enabled, onClick = onClick) } }
        // Ten frames let the first composition and layout finish, so the button has bounds before
        // any tap.
        idle(10)
        return activity
    }

    private fun idle(frames: Int) = repeat(frames) {
        // Pending snapshot changes are applied here so the recomposer sees them before the looper
        // advances 16 ms, about one frame.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    // The cutter's debounce waits on the coroutine default delay, which runs on real time.
    private fun waitQuietTime() {
        // The sleep has to outlast the debounce's quiet time; the idle frames then let the main
        // looper run whatever the finished delay posted.
        Thread.sleep(450)
        idle(5)
    }

    private fun root(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        // The search is depth-first and returns the first Compose root found, or null when the
        // tree has none.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    private fun tap(activity: ComponentActivity, text: String) {
        val owner = root(activity.window.decorView)!!
        val bounds = owner.semanticsOwner.unmergedRootSemanticsNode.find(text)!!.boundsInRoot
        val (x, y) = bounds.center.x to bounds.center.y
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and one point, giving a zero-length tap with no
            // movement; each event is recycled once dispatched.
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            owner.view.dispatchTouchEvent(event)
            event.recycle()
        }
        idle(1)
    }

    @Test
    fun aBurstOfTapsRunsTheActionOnceAfterTheQuietTime() {
        var clicks = 0
        val activity = show(enabled = true) { clicks++ }
        tap(activity, "Go")
        tap(activity, "Go")
        tap(activity, "Go")
        // Three taps close together run nothing yet, because the action waits for the quiet time.
        assertEquals(0, clicks)
        waitQuietTime()
        assertEquals(1, clicks)
        // A tap after the quiet time runs the action again, so the debounce does not block later
        // bursts.
        tap(activity, "Go")
        waitQuietTime()
        assertEquals(2, clicks)
    }

    @Test
    fun aDisabledButtonRunsNothing() {
        var clicks = 0
        val activity = show(enabled = false) { clicks++ }
        tap(activity, "Go")
        waitQuietTime()
        assertEquals(0, clicks)
    }
}
