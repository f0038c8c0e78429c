/*
 * Gives dialog fragments a base whose content is a Compose lambda supplied by subclasses through
 * createContent. onCreateView is final, so subclasses supply only the content. The composition is
 * disposed when the view tree's lifecycle owner is destroyed, which ties it to the fragment's view
 * rather than to the fragment itself.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.quadavex.ssom.R

abstract class ComposeDialogFragment : DialogFragment(R.layout.migration_dialog_compose) {

    abstract fun createContent(): ComposableLambda

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView built in code, and the layout id passed to DialogFragment is not inflated
        // here.
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // createContent is called when the content is composed, and the returned lambda is invoked
        // with the current composer and 0 as its changed flags.
        composeView.setContent { createContent().invoke(currentComposer, 0) }
        return composeView
    }

}
