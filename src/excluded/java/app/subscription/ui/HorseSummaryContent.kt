/*
 * Draws the horse summary: a header with the horse count, then the horse list. The list sits
 * beside an add button in compact mode and stands alone otherwise. The selected list index lives
 * in the shared horsesListState, which the list reads and its callback updates.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import java.util.Locale

class HorseSummaryContent(
    private val horses: List<HorsesResponse>,
    private val compact: Boolean,
    private val onAddClick: () -> Unit,
    private val horsesListState: MutableIntState
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {

        // With 3 horses the value is the my-horses string, a line break, then the total string, a
        // colon, a space and 3, formatted with the device locale.
        DetailPanelCreate(
            icon = R.drawable.ic_horses,
            value = String.format(
                Locale.getDefault(),
                "%s\n%s: %d",
                stringResource(R.string.profile_horses_my_horses),
                stringResource(R.string.profile_horses_total),
                horses.size
            ),
        )

        if (compact) {
            // The IntrinsicSize.Max height lets fillMaxHeight give the button and the list the
            // height of the taller one, and weight 1f splits the width evenly between them.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                AddHorseButton(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    onClick = remember(onAddClick) { CallbackLambda(0, onAddClick) },
                )
                // The index is read from horsesListState here, so changing it recomposes this
                // content. The callback is remembered with no keys and is created only once.
                HorseList(
                    horses,
                    horsesListState.intValue,
                    Modifier.fillMaxHeight().weight(1f),
                    remember { IndexStateLambda(0, horsesListState) },
                )
            }
        } else {
            // Full-width list with no extra modifier. It gets a different callback class from the
            // compact branch, also remembered once.
            HorseList(
                horses,
                horsesListState.intValue,
                Modifier,
                remember { IndexStateUpdateLambda(0, horsesListState) },
            )
        }
    }
}
