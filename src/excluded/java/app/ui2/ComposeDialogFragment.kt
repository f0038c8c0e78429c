package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.o_2
import com.quadavex.ssom.R
import o1.ComposableFunction
import u2.p3_2

abstract class ComposeDialogFragment : o_2(R.layout.migration_dialog_compose) {

    abstract fun createContent(): ComposableFunction

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView built in code, and the layout id passed to o_2 is not inflated
        // here.
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(p3_2.a_2.a)
        composeView.setContent(ComposableFunction(-742449328, true, ComposeDialogContent(this)))
        return composeView
    }

}
