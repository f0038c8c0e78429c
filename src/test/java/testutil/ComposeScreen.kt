package testutil

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Reads and drives an activity's Compose content through the public ui APIs (no Compose test
 * library is served): the semantics of every Compose root under the window, and the main looper.
 */
object ComposeScreen {
    private const val FRAME_MS = 16L
    private const val STEP_LIMIT_MS = 500L
    private const val TAP_WAIT_MS = 10_000L

    /**
     * Robolectric empties the main looper between the tests of a JVM, while Compose keeps its
     * main-thread dispatcher: work or a frame it had asked for in an earlier test would never come,
     * and it would ask for none again. Call before a test's first screen.
     */
    fun freshFrames() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        for (name in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) field(main, name).setBoolean(main, false)
        for (name in listOf("toRunOnFrame", "toRunTrampolined")) (field(main, name).get(main) as MutableCollection<*>).clear()
        field(main, "choreographer").set(main, Choreographer.getInstance())
        field(main.frameClock, "choreographer").set(main.frameClock, Choreographer.getInstance())
    }

    /**
     * Lets [millis] of main-looper time pass, one frame at a time, applying snapshot changes, as
     * Robolectric's idleFor does. Each frame asked for moves the clock on by Robolectric's frame delay
     * and is due at once, so a looping animation would keep the looper busy for ever: a frame's tasks
     * stop after [STEP_LIMIT_MS] of real time, and the result is false when they were cut short.
     */
    fun advance(millis: Long): Boolean {
        var settled = true
        repeat(((millis + FRAME_MS - 1) / FRAME_MS).toInt()) {
            Snapshot.sendApplyNotifications()
            // Compose measures changed content when it draws, and Robolectric draws nothing.
            WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
            val looper = shadowOf(Looper.getMainLooper())
            val deadline = System.currentTimeMillis() + STEP_LIMIT_MS
            fun runDue(): Boolean {
                while (!looper.isIdle && System.currentTimeMillis() < deadline) looper.runOneTask()
                return looper.isIdle
            }
            val end = SystemClock.uptimeMillis() + FRAME_MS
            var next = looper.nextScheduledTaskTime.toMillis()
            var cut = false
            while (!cut && next != 0L && next <= end) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, next - SystemClock.uptimeMillis())))
                cut = !runDue()
                next = looper.nextScheduledTaskTime.toMillis()
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, end - SystemClock.uptimeMillis())))
            if (cut || !runDue()) settled = false
        }
        return settled
    }

    /** Lets time pass until the activity's window holds a [type] view; fails after [timeoutMs] of real time. */
    fun <T : View> waitForView(activity: Activity, type: Class<T>, timeoutMs: Long): T {
        fun find(view: View): T? = if (type.isInstance(view)) type.cast(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            find(activity.window.decorView)?.let { return it }
            check(System.currentTimeMillis() < deadline) { "No ${type.simpleName} after $timeoutMs ms; the screen shows ${texts(activity)}" }
            Thread.sleep(10)
            advance(100)
        }
    }

    /** Runs frames until no recomposer has pending work, at most [maxFrames] of them. */
    fun idle(maxFrames: Int = 200) {
        repeat(maxFrames) {
            if (!advance(FRAME_MS)) return // an animation without end: more frames change nothing
            if (Recomposer.runningRecomposers.value.none { it.hasPendingWork }) return
        }
    }

    /** The texts and content descriptions on screen, in tree order. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Lets time pass until [condition] holds for the screen's texts; fails after [timeoutMs] of real time. */
    fun waitFor(activity: Activity, timeoutMs: Long, condition: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle(maxFrames = 20) // a running animation keeps the recomposer busy
            val texts = texts(activity)
            if (condition(texts)) return texts
            check(System.currentTimeMillis() < deadline) { "Timed out after $timeoutMs ms; the screen shows $texts" }
            Thread.sleep(10) // the app's network and disk work runs on real threads
            advance(100)
        }
    }

    /**
     * Clicks the nearest clickable node at or before the [nth] one showing [label], once it shows (the app's buttons
     * ignore taps that follow another within 300 ms of real time, so the clock moves on first).
     */
    fun tap(activity: Activity, label: String, nth: Int = 0) {
        val node = clickable(activity, label, nth)
        Thread.sleep(350)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(maxFrames = 20)
    }

    /** Whether the node [tap] would click is enabled (its click action runs even when it is not). */
    fun isEnabled(activity: Activity, label: String, nth: Int = 0): Boolean =
        SemanticsProperties.Disabled !in clickable(activity, label, nth).config

    private fun clickable(activity: Activity, label: String, nth: Int): SemanticsNode = shown(activity, "\"$label\"") { nodes ->
        val at = nodes.indices.filter { label in nodes[it].config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .getOrElse(nth) { -1 }
        if (at < 0) null else nodes.subList(0, at + 1).last { SemanticsActions.OnClick in it.config }
    }

    /**
     * Lets time pass until [find] picks a node on screen (a label to be tapped shows once its screen
     * is drawn); fails after [TAP_WAIT_MS] of real time.
     */
    private fun <T : Any> shown(activity: Activity, what: String, find: (List<SemanticsNode>) -> T?): T {
        val deadline = System.currentTimeMillis() + TAP_WAIT_MS
        while (true) {
            find(nodes(activity))?.let { return it }
            check(System.currentTimeMillis() < deadline) { "No $what on screen: ${texts(activity)}" }
            Thread.sleep(10)
            advance(100)
        }
    }

    /** Types [text] into the [index]th editable field on screen. */
    fun type(activity: Activity, index: Int, text: String) {
        nodes(activity).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle(maxFrames = 20)
    }

    /** Focuses the [index]th editable field on screen, as a touch on it does. */
    fun focus(activity: Activity, index: Int) {
        nodes(activity).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.RequestFocus].action!!.invoke()
        idle(maxFrames = 20)
    }

    // The activity's window first, then the other windows (its dialogs).
    private fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews).distinct()
            .flatMap { roots(it) }.flatMap { collect(it.semanticsOwner.rootSemanticsNode) }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())

    /** Clicks the clickable node described by [description] (an icon button), as [tap] does for a label. */
    fun tapDescribed(activity: Activity, description: String) {
        val node = shown(activity, "\"$description\" button") { nodes ->
            nodes.firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
        }
        Thread.sleep(350)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(maxFrames = 20)
    }

    /**
     * Clicks, or [long]-clicks, the [nth] clickable node (from the end if negative) that shows no text
     * or description (a picture, a switch, an icon button), after the first node showing [after].
     */
    fun tapUnlabelled(activity: Activity, nth: Int, after: String? = null, long: Boolean = false) {
        val all = shown(activity, "\"$after\"") { nodes ->
            nodes.takeIf { after == null || it.any { node -> after in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        }
        val from = after?.let { label -> all.indexOfFirst { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } } ?: 0
        val found = all.drop(maxOf(from, 0)).filter {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
        Thread.sleep(350)
        found[if (nth < 0) found.size + nth else nth].config[if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick].action!!.invoke()
        idle(maxFrames = 20)
    }
}
