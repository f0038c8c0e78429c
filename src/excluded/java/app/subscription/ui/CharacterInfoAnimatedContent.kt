/*
 * Turns a loaded CharacterResponse, held in a MutableState, into a CharacterInfoCard and passes
 * the caller's modifier and padding through unchanged. Because it is declared as an extension on
 * AnimatedVisibilityScope, it can only be called from an animated-visibility content block.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.character.CharacterResponse

@Composable
fun AnimatedVisibilityScope.CharacterInfoAnimatedContent(
	characterState: MutableState<Resource<CharacterResponse>>,
	modifier: Modifier,
	padding: PaddingValues,
) {
	// Nothing is shown until the character data has loaded.
	val characterInfo = (characterState.value as? Resource.Data)?.data ?: return
	// A null club or a null pledge house both show the shared profile_my_character_none text
	// instead of an empty value, and the numeric level is formatted with toString.
	CharacterInfoCard(
		name = characterInfo.characterInfo.name,
		level = characterInfo.characterInfo.level.toString(),
		club = characterInfo.clubInfo?.name
			?: stringResource(R.string.profile_my_character_none),
		medievalHouse = characterInfo.pledgeHouse
			?: stringResource(R.string.profile_my_character_none),
		padding = padding,
		modifier = modifier,
	)
}
