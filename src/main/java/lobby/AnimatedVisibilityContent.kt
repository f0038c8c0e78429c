package lobby

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.lobby.playbutton.PlayButtonUiState
import app.navigation.Route
import app.update.UpdateStateRenderer

/**
 * The Play button's placement, drawn from an AnimatedVisibility's content. (It implements no
 * composable function type: the Compose compiler leaves such a class without the method its
 * callers invoke.)
 */
class AnimatedVisibilityContent(
    private val visible: Boolean,
    private val viewModel: LobbyViewModel,
    private val backStack: MutableState<Route>,
    private val uiStateHolder: State<PlayButtonUiState>,
    private val onPlay: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the cutout's end inset is applied, measured left-to-right, so the renderer clears a
        // cutout on the right edge.
        val endPadding = WindowInsets.displayCutout.asPaddingValues().calculateEndPadding(LayoutDirection.Ltr)
        val size = if (visible) 151.dp else 60.dp

        // Callbacks are remembered so recomposition passes stable lambdas. A press runs Play
        // ([onPlay]: the ready check, the login queue and the game's launch), then backStack.value
        // is read, not when the lambda is built, so navigation uses the route current at that
        // moment.
        UpdateStateRenderer(
            state = uiStateHolder.value.playButtonState,
            crisisState = uiStateHolder.value.playButtonCrisisState,
            modifier = Modifier.padding(end = endPadding),
            size = size,
            onDismiss = remember(viewModel) { viewModel::dismissUpdate },
            onActionResolved = remember(backStack, viewModel, onPlay) { { _ -> onPlay(); viewModel.navigateTo(backStack.value.path) } },
        )
    }
}
