/*
 * Lays out the player summary inside a column: one FlowRow holds the player name and a row of
 * three Resource-backed stats. The items themselves come from PlayerInfoFlowRowContent.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.Resource

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.PlayerInfoCardContent(
	playerName: String,
	playerTypeOutput: Resource<Int>,
	starCoinsAmount: Resource<Int>,
	garlaDorDays: Resource<Int>
) {
	// maxItemsInEachRow = 2 matches the two siblings PlayerInfoFlowRowContent emits, the name Text
	// and the stats Row. They share one line when they fit and wrap to two when they don't, with
	// SpaceBetween pushing them apart. weight(1f) is available only because this function extends
	// ColumnScope.
	FlowRow(
		modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).weight(1f),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalArrangement = Arrangement.SpaceBetween,
		maxItemsInEachRow = 2,
	) {
		PlayerInfoFlowRowContent(
			title = playerName,
			playerTypeOutput = playerTypeOutput,
			starCoinsAmount = starCoinsAmount,
			garlaDorDays = garlaDorDays
		)
	}
}
