/*
 * Draws the offer panel over the store: a full-screen box in the warning overlay colour holding
 * the discover card for the current offer, read from the shared state on each recomposition.
 */
package app.ingameoverlay

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.discover.SkuUiState
import app.discover.showDiscoverCard
import app.theme2.WarningColors

class AnimatedStoreContent(
    val activity: Activity,
    val storeState: State<SkuUiState?>,
    val dialog: ZenbeTor,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(modifier = Modifier.fillMaxSize().background(WarningColors.overlay, RectangleShape)) {
            val state = storeState.value
            // Closing the card dismisses the whole store dialog, not only this panel.
            val onClose: () -> Unit = remember(dialog) { { dialog.dismissAllowingStateLoss() } }
            // Rebuilt only when one of the three captured inputs changes, so the card keeps a
            // stable callback.
            val onBuy: () -> Unit = remember(storeState, dialog, activity) {
                ActivityNavigationAction(activity, storeState, dialog)
            }
            showDiscoverCard(state, Modifier, onClose, onBuy)
        }
    }
}
