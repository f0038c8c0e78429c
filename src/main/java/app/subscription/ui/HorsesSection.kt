/*
 * Builds the horses section of a profile screen. HorsesScreen gets a view model, asks it to
 * refresh once, and collects its horses and isLoading flows. It shows content only while the
 * horses resource is Resource.Data. HorsesContent owns the selected-horse index. For an empty list
 * it shows the new-horse prompt; otherwise it shows HorseDetails, whose picker writes the chosen
 * index back. The prompt's button leads back to HorsesScreen, which logs an analytics event and
 * then asks the lobby for another route.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics2.LocalAnalytics
import analytics2.ScreenEvent
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import app.navigation.Route
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents.renderText as RoundButton
import app.ui2.Resource
import app.ui.picker.DropdownSelector as ItemPicker
import components.LabelledText as InfoRow
import app.theme2.LocalAppShapes as LocalShapes
import app.theme2.WarningColors.onPrimary as yellow1
import app.theme2.WarningColors.surfaceSelected as yellow11
import com.quadavex.ssom.lobby.LobbyAction
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.horses.HorseBreed
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse
import unnamed.Singletons.primary as LocalTypography

/**
 * Sample data with two horses, so HorseDetails also shows the picker. Each timestamp contains a
 * 'T', so the stable-date row shows only its date part.
 */
val previewHorses = listOf(
    HorsesResponse(
        HorseBreed("Blah", "Blah"),
        "2023-01-01T00:00:00Z",
        false,
        "1",
        false,
        2,
        "Shadowfax",
        250
    ),
    HorsesResponse(
        HorseBreed("Blah", "Blah"),
        "2023-01-01T00:00:00Z",
        false,
        "2",
        false,
        5,
        "Bucephalus",
        1250
    )
)

/**
 * Every row reads horses[selectedIndex], so the list must be non-empty and the index in range, or
 * indexing throws. A createdAt with no 'T' is shown whole, because substringBefore then returns
 * the full string.
 */
@Composable
fun HorseDetails(
    horses: List<HorsesResponse>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onHorseClick: (Int, HorsesResponse) -> Unit
) {
    Column(modifier, Arrangement.spacedBy(16.dp), Alignment.Start) {
        // With a single horse there is nothing to choose, so the picker is left out and only the
        // rows show.
        if (horses.size > 1) {
            HorsePicker(horses, onHorseClick, selectedIndex)
        }
        InfoRow(
            label = stringResource(R.string.profile_my_character_name),
            content = horses[selectedIndex].name
        )
        InfoRow(
            label = stringResource(R.string.profile_horses_breed),
            content = horses[selectedIndex].breed.translation ?: ""
        )
        InfoRow(
            label = stringResource(R.string.profile_my_character_level),
            content = horses[selectedIndex].level.toString()
        )
        InfoRow(
            label = stringResource(R.string.profile_horses_hxp),
            content = horses[selectedIndex].xp.toString()
        )
        // Only the date part of the ISO timestamp is shown
        InfoRow(
            label = stringResource(R.string.profile_horses_stable_date),
            content = horses[selectedIndex].createdAt.substringBefore('T')
        )
    }
}

@Composable
fun HorsePicker(
    horses: List<HorsesResponse>,
    onHorseClick: (Int, HorsesResponse) -> Unit,
    selectedIndex: Int
) {
    val modifier = Modifier.padding(bottom = 8.dp)
    val style = LocalTypography.current.xxSmallRegular
    // Remembered so the same label lambda instance is passed to the picker on every recomposition.
    val itemLabel = remember { { horse: HorsesResponse -> horse.name } }

    ItemPicker(
        horses,
        modifier,
        itemLabel,
        style,
        onHorseClick,
        selectedIndex
    )
}

@Composable
fun HorsesContent(
    contentPadding: PaddingValues,
    hasLoaded: Boolean,
    modifier: Modifier = Modifier,
    horses: List<HorsesResponse>,
    onCreateHorse: () -> Unit
) {
    // Starts at the first horse and survives recomposition through remember. It is lost when this
    // composable leaves the composition, since it is not rememberSaveable.
    val selectedIndex = remember { mutableIntStateOf(0) }

    Column(modifier.padding(contentPadding)) {
        // An empty list before loading has finished renders nothing; only an empty list with
        // hasLoaded true shows the prompt.
        if (horses.isEmpty()) {
            if (hasLoaded) {
                NewHorsePrompt(Modifier, onCreateHorse)
            }
        } else {
            HorseDetails(
                horses,
                selectedIndex.intValue,
                onHorseClick = { index, _ -> selectedIndex.intValue = index }
            )
        }
    }
}

@Composable
fun HorsesScreen(
    onLobbyAction: (LobbyAction) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues
) {
    val analytics = LocalAnalytics.current

    // Previews get a stand-in view model, the app gets the Hilt-provided one
    val horsesViewModel = if (LocalInspectionMode.current) {
        viewModel<HorsesViewModel>()
    } else {
        hiltViewModel<HorseInfoViewModel>()
    }
    // Throws IllegalStateException naming both classes when the obtained view model is not a
    // HorsesInfoViewModel. Passing the check smart-casts it, which lets horses, isLoading and
    // refresh be used below.
    check(horsesViewModel is HorsesInfoViewModel) {
        "ViewModel is not of expected type. Expected: ${HorsesInfoViewModel::class.java}, Actual: ${horsesViewModel.javaClass}"
    }

    val horsesState = horsesViewModel.horses.collectAsState()
    val hasLoadedState = horsesViewModel.isLoading.collectAsState()

    // Keyed on Unit, so refresh runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        horsesViewModel.refresh()
    }

    // Any resource state other than Resource.Data hides the content with the default exit
    // animation.
    AnimatedVisibility(
        visible = horsesState.value is Resource.Data,
        modifier = modifier
    ) {
        HorsesContent(
            contentPadding,
            hasLoadedState.value,
            horses = (horsesState.value as? Resource.Data)?.data.orEmpty(),
            onCreateHorse = {
                analytics.track(ScreenEvent.StoreScreen.NameHorse(isInGame = false))
                onLobbyAction(LobbyAction.RequestScreen(Route.QuariLiaRoute))
            }
        )
    }
}

@Composable
fun NewHorsePrompt(modifier: Modifier, onClick: () -> Unit) {
    // The shadow is drawn first, then the rounded background on top of it. Padding comes last, so
    // it sits inside the background.
    Column(
        modifier
            .dropShadow(
                LocalShapes.current.small,
                Shadow(radius = 4.dp, color = Color.White.copy(alpha = 0.4f), offset = DpOffset(0.dp, 2.dp))
            )
            .background(yellow11, LocalShapes.current.small)
            .padding(16.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.img_new_horses),
            contentDescription = null,
            Modifier.padding(vertical = 57.dp)
        )
        // Aligned to the start, overriding the column's horizontal centering that the image and
        // button use.
        Text(
            stringResource(R.string.profile_horses_new_title),
            Modifier.align(Alignment.Start),
            yellow1,
            style = LocalTypography.current.xLargeBold
        )
        Text(
            stringResource(R.string.profile_horses_new_description),
            Modifier.align(Alignment.Start),
            yellow1,
            style = LocalTypography.current.largeRegular
        )
        RoundButton(
            text = stringResource(R.string.profile_horses_new_cta_choose),
            style = ButtonStyle.Primary,
            onClick = onClick
        )
    }
}
