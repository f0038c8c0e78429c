package app.lobby.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity whose view models come from [viewModels], reached through hiltViewModel() as the
 * program's activities give them (Hilt's factory over the activity's component, here without Hilt
 * keys, so every class goes to the activity's own factory).
 */
class OnboardingTestActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    var viewModels: (Class<*>) -> ViewModel = { error("no view model for $it") }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels(modelClass) as T
        }

    override fun generatedComponent(): Any {
        val entryPoint = Class.forName("dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ActivityCreatorEntryPoint")
        return java.lang.reflect.Proxy.newProxyInstance(entryPoint.classLoader, arrayOf(entryPoint)) { _, method, _ ->
            if (method.name == "getViewModelKeys") emptyMap<Class<*>, Boolean>() else null
        }
    }

    companion object {
        /** Clicks the first node on screen whose text is [text]. */
        fun click(activity: Activity, text: String) {
            val node = nodes(activity.window.decorView).first { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        private fun nodes(view: View): List<SemanticsNode> =
            (if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode) else emptyList()) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())

        private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
    }
}
