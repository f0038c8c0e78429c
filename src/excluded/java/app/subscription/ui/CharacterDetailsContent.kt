/*
 * Draws a character panel: a heading with a head icon, then four label and value rows for name,
 * level, club and house. Each value arrives as an already formatted string, and each label comes
 * from a string resource. The rows always appear in this fixed order, and every row except the
 * last has 4 dp of bottom padding.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import app.card.drawPanelTitle
import app.subscription.ui.TitledContent

@Composable
fun CharacterDetailsContent(
	characterName: String,
	characterLevel: String,
	clubName: String,
	pledgeHouseName: String
) {
	drawPanelTitle(
		iconRes = R.drawable.ic_character_head,
		title = stringResource(R.string.profile_my_character_title)
	)
	TitledContent(
		modifier = Modifier.padding(bottom = 4.dp),
		title = stringResource(id = R.string.profile_my_character_name),
		trailing = characterName,
	)
	TitledContent(
		modifier = Modifier.padding(bottom = 4.dp),
		title = stringResource(id = R.string.profile_my_character_level),
		trailing = characterLevel,
	)
	TitledContent(
		modifier = Modifier.padding(bottom = 4.dp),
		title = stringResource(id = R.string.profile_my_character_club),
		trailing = clubName,
	)
	// The final row omits the 4 dp bottom padding, so no gap follows the last entry.
	TitledContent(
		title = stringResource(id = R.string.profile_my_character_medieval_house),
		trailing = pledgeHouseName,
	)
}
