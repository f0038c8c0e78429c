/*
 * Shows the player's character summary. The screen picks a view model, starts one load, and fades
 * the card in only when the character resource holds data. The card passes the name, level, club
 * and house to the card drawing helpers.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui2.Resource
import app.card.drawIconRow
import app.card.drawPanel
import app.card.drawTextBlock

/**
 * Shows the four values in two text blocks: the name with the level, then the club with the
 * house.
 */
@Composable
fun CharacterInfoCard(
    name: String,
    level: String,
    club: String,
    medievalHouse: String,
    contentPadding: PaddingValues,
    modifier: Modifier,
) {
    // The content padding is added to the caller's modifier before the panel draws.
    drawPanel(modifier.padding(contentPadding)) {
        drawIconRow(Modifier) {
            drawTextBlock(
                title = name,
                subtitle = level,
                iconRes = null,
            ); drawTextBlock(title = club, subtitle = medievalHouse, iconRes = null
            )
        }
    }
}

/**
 * Both possible view models must implement CharacterInfoHost. Otherwise the check below stops
 * composition with an IllegalStateException that names the actual class.
 */
@Composable
fun CharacterInfoScreen(
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    // Static data in previews, the injected view model otherwise
    val characterViewModel: ViewModel = if (LocalInspectionMode.current) {
        viewModel<CharacterInfoPreviewViewModel>()
    } else {
        hiltViewModel<CharacterInfoViewModel>()
    }
    check(characterViewModel is CharacterInfoHost) {
        "ViewModel is not of expected type. Expected: ${CharacterInfoHost::class.java}, Actual: ${characterViewModel.javaClass}"
    }
    // The !! throws if the host returns a null flow. collectAsState turns each emission into a
    // recomposition.
    val characterState = characterViewModel.characterStateFlow()!!.collectAsState()
    // Keyed on Unit, so refresh runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        characterViewModel.refresh()
    }
    AnimatedVisibility(
        visible = characterState.value is Resource.Data<*>,
        modifier = modifier,
    ) {
        // The state is re-read and smart-cast inside the content because the visible flag does not
        // narrow its type. During the exit animation the value may no longer be data, and then
        // nothing is drawn.
        val state = characterState.value
        if (state is Resource.Data) {
            // A null club or null house becomes an empty string, and the numeric level is shown in
            // its string form.
            CharacterInfoCard(
                name = state.data.characterInfo.name,
                level = state.data.characterInfo.level.toString(),
                club = state.data.clubInfo?.name.orEmpty(),
                medievalHouse = state.data.pledgeHouse.orEmpty(),
                contentPadding = contentPadding,
                modifier = modifier,
            )
        }
    }
}
