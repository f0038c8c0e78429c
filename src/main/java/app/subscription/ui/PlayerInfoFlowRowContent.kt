/*
 * Emits two sibling items into whatever layout calls it: a single-line name Text, and a Row of
 * player type, star coins and GarlaDorDaysItem stats. All of them use the same PlayerInfoText
 * colour. It adds no container of its own, so the caller's FlowRow decides how the two items are
 * arranged.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import account.PlayerTypeItem
import account.GarlaDorDaysItem
import account.StarCoinsItem
import unnamed.Singletons.primary as LocalAppTypography
import app.theme2.WarningColors.onPrimary as PlayerInfoText
import app.ui2.Resource

@Composable
fun PlayerInfoFlowRowContent(
	title: String,
	playerTypeOutput: Resource<Int>,
	starCoinsAmount: Resource<Int>,
	garlaDorDays: Resource<Int>
) {
	Text(
		text = title,
		modifier = Modifier,
		color = PlayerInfoText,
		maxLines = 1,
		style = LocalAppTypography.current.h6,
	)
	// The three stat items are centred on one horizontal line, with fixed 16 dp spacers between
	// them.
	Row(verticalAlignment = Alignment.CenterVertically) {
		PlayerTypeItem(playerTypeOutput, color = PlayerInfoText)
		Spacer(Modifier.width(16.dp))
		StarCoinsItem(starCoinsAmount, color = PlayerInfoText)
		Spacer(Modifier.width(16.dp))
		GarlaDorDaysItem(garlaDorDays, color = PlayerInfoText)
	}
}
