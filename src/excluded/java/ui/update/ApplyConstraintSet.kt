/*
 * Semantics block that sets the given Measurer as the node's designInfoProvider, exposing the
 * constraint layout's design information.
 */
package ui.update

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ApplyConstraintSet(val constraintSet: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = constraintSet
    }
}
