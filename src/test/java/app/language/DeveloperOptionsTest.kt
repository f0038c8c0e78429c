/*
 * Renders AccountSection into a Robolectric ComponentActivity and drives it through Compose
 * semantics with no compose test rule. nodes() finds every Compose root in the activity's views
 * and flattens each semantics tree. tap() invokes a node's OnClick action, then lets ComposeScreen
 * settle. The test opens the panel from its tab and checks that picking an environment changes
 * what the NetworkStack's manager returns.
 */
package app.language

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.quadavex.ssom.networking.NetworkStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.ComposeScreen

/**
 * A screen's developer options: the tab opens the panel, and an environment picked there is the
 * one the app uses, through the developer options view model.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsTest {
    /**
     * setup() takes the activity through create, start and resume, so setContent has a live
     * window.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun nodes(): List<SemanticsNode> {
        // Depth-first over view groups, collecting each view that is a Compose root.
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Pre-order, so a parent always comes before its children; tap depends on this order.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** Taps the last tappable node at or before the one labelled [label]. */
    private fun tap(label: String) {
        val list = nodes()
        // Matches a node whose Text entries or content descriptions contain the label exactly; it
        // gives -1 when none matches, and then last() below throws NoSuchElementException.
        val at = list.indexOfFirst {
            label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
                label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        // The labelled node itself may not be clickable, so this takes the nearest clickable node
        // at or before it in pre-order, such as the tab that wraps the text.
        list.subList(0, at + 1).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets recomposition finish before the next read of the tree.
        ComposeScreen.idle()
    }

    @Test
    fun theTabOpensTheOptionsAndTheChosenEnvironmentIsUsed() {
        // The same manager goes to the view model and is read at the end, so it shows which
        // environment the choice reached.
        val environments = NetworkStack(activity).manager()
        activity.setContent { AccountSection(true, DeveloperOptionsViewModel(environments)) { Text("Skip the patcher") } }
        ComposeScreen.idle()
        // The panel starts closed.
        assertFalse("Global Options" in ComposeScreen.texts(activity))

        tap("Developer Options")
        val texts = ComposeScreen.texts(activity)
        // Opening it shows the four environments, both option groups and the slot content.
        assertTrue(texts.containsAll(listOf("Global Options", "stage", "beta", "prod", "test", "Current Screen Options", "Skip the patcher")))

        tap("beta")
        // Tapping "beta" is expected to switch the manager to the environment whose config id is
        // "beta".
        assertEquals("beta", environments.getEnvironment().config.id)
    }
}
