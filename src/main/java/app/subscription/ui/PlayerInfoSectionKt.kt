/*
 * Wraps the player info content in a full-width panel with a fixed height of 75 dp. The caller's
 * modifier is chained before the height and width modifiers.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.drawPanel
import app.ui2.Resource

@Composable
fun PlayerInfoSection(
	playerName: String,
	playerTypeOutputCode: Resource<Int>,
	starCoinsAmount: Resource<Int>,
	garlaDorDays: Resource<Int>,
	modifier: Modifier
) {
	// Top padding is zero and bottom padding is 6 dp, so most of the 75 dp height goes to the
	// FlowRow inside.
	drawPanel(
		modifier = modifier.height(75.dp).fillMaxWidth(),
		padding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 6.dp),
		content = {
			PlayerInfoCardContent(
				playerName,
				playerTypeOutputCode,
				starCoinsAmount,
				garlaDorDays
			)
		},
	)
}
