package app.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.quadavex.ssom.R
import ui.update.PlayButtonState
import ui.update.UpdateState

/**
 * The lobby's Play button for [state] (PlayButtonViewModel's mapping): its label, the queue
 * position while waiting or the progress while the game data is fetched; nothing while hidden.
 * A press hands the state it showed to [onActionResolved]. A crisis message ([crisisState]) shows
 * under it; tapping it hands [crisisState] to [onDismiss].
 */
@Composable
fun UpdateStateRenderer(
    state: PlayButtonState,
    crisisState: UpdateState,
    modifier: Modifier = Modifier,
    size: Dp,
    onDismiss: (UpdateState) -> Unit,
    onActionResolved: (PlayButtonState) -> Unit,
) {
    if (state is PlayButtonState.Hidden) return
    val label = when (state) {
        is PlayButtonState.Queued -> "${stringResource(R.string.queue_position)}: ${state.position}"
        is PlayButtonState.Progress -> "${stringResource(state.text)} ${state.progressPercentage}%"
        else -> stringResource(R.string.play_button_state_play).uppercase()
    }
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Button(
            onClick = { onActionResolved(state) },
            enabled = state is PlayButtonState.Enabled,
            modifier = Modifier.width(size),
        ) { Text(label) }
        crisisState.state?.let { message -> TextButton(onClick = { onDismiss(crisisState) }) { Text(message.title) } }
    }
}
