/*
 * Composables that draw the lobby's discover screen. LobbyScreenDiscovery resolves a
 * LobbyViewModel and collects its combinedState. It passes the current DiscoverScreenUiState and a
 * remembered LobbyActionHandler to discoverContent, which paints the background and hands off to
 * LobbyContent. A saveable flag keys a LaunchedEffect that runs LobbyDiscoveryEffect, so the
 * first-show work happens once. The other composables draw parts of the screen: the news area
 * switches on its Resource state, the welcome bar shows a greeting beside three stat items, and
 * surveyCard wraps SafetyAlertContent in a panel. User input leaves these functions only as
 * DiscoverScreenEvent values passed to the callback.
 */
package lobby.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.Survey
import com.quadavex.ssom.networking.data.NewsItem
import com.quadavex.ssom.lobby.LobbyAction
import app.navhost.LocalNavController as LocalNavigator
import app.shop.ui.ErrorMessage
import androidx.compose.material.Text
import app.card.drawPanel
import app.theme2.WarningColors
import account.PlayerTypeItem
import account.StarCoinsItem
import account.GarlaDorDaysItem
import unnamed.Singletons.primary as LocalAppTypography

@Composable
fun BoxScope.renderLobbyState(
    index: Int,
    modifier: Modifier,
    surveyData: Resource<List<NewsItem>>,
    onLobbyAction: (DiscoverScreenEvent) -> Unit,
) {
    // Each Resource state maps to one view. Data shows the carousel, a failure shows a retry
    // message and loading shows a centred spinner. Any other state, such as None before the first
    // request, draws nothing.
    when (surveyData) {
        is Resource.Data -> BoxWithConstraints(modifier = Modifier.fillMaxWidth().matchParentSize().then(modifier)) {
            // The carousel builder is applied to this BoxWithConstraints scope. A clicked item is
            // reported only by its slug, as NewsClicked.
            NewsCarouselContent(surveyData) { onLobbyAction(DiscoverScreenEvent.NewsClicked(it.slug)) }(this)
        }
        is Resource.Failure -> ErrorMessage(
            modifier = Modifier.fillMaxSize(),
            onClick = { onLobbyAction.invoke(DiscoverScreenEvent.NewsRetryRefreshClicked) }
        )
        is Resource.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        else -> {}
    }
}

@Composable
fun discoverContent(
    index: DiscoverScreenUiState,
    modifier: Boolean,
    onLobbyAction: (DiscoverScreenEvent) -> Unit
) {
    // The background drawable is cropped to fill the whole layout. LobbyContent receives this
    // ConstraintLayout scope, and the boolean parameter reaches it as isWideScreen.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.ui_discover_bg), contentScale = ContentScale.Crop)
    ) {
        LobbyContent(
            scope = this,
            uiState = index,
            isWideScreen = modifier,
            onSurveyClicked = onLobbyAction,
        )
    }
}

@Composable
fun welcomeSection(
    modifier: String,
    index: Resource<Int>,
    surveyData: Resource<Int>,
    onLobbyAction: Resource<Int>,
    bottomBar: Modifier,
    contentModifier: Modifier,
) {
    // The caller's bottomBar modifier comes first, then a fixed 50dp height that the inner row
    // repeats.
    Box(modifier = bottomBar.fillMaxWidth().height(50.dp)) {
        Row(
            modifier = Modifier
                .paint(painterResource(R.drawable.ui_discover_heading_bg), contentScale = ContentScale.Crop)
                .fillMaxWidth()
                .height(50.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the greeting all the width left after the stat row and the two 16dp
            // spacers. A long name is therefore cut to one line instead of pushing the stats off
            // the bar.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank user name falls back to the generic greeting
                val welcomeText = if (modifier.isBlank()) {
                    stringResource(R.string.discovery_welcome_quadavex)
                } else {
                    stringResource(R.string.discovery_welcome_user, modifier)
                }
                // Greeting framed by star icons
                Icon(
                    painter = painterResource(R.drawable.ic_stars),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = WarningColors.Highlight
                )
                Text(
                    text = welcomeText,
                    modifier = Modifier,
                    color = WarningColors.onPrimary,
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    maxLines = 1,
                    style = LocalAppTypography.current.h6
                )
                Icon(
                    painter = painterResource(R.drawable.ic_stars),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = WarningColors.Highlight
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The three Resource<Int> values go to the stat items in parameter order: index to
            // PlayerTypeItem, surveyData to StarCoinsItem and onLobbyAction to GarlaDorDaysItem.
            Row(verticalAlignment = Alignment.CenterVertically) {
                PlayerTypeItem(index)
                Spacer(modifier = Modifier.width(16.dp))
                StarCoinsItem(surveyData)
                Spacer(modifier = Modifier.width(16.dp))
                GarlaDorDaysItem(onLobbyAction)
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Composable
fun surveyCard(
    flags2: Int,
    modifier: Modifier,
    surveyData: Resource<List<NewsItem>>,
    surveyState: Survey?,
    onLobbyAction: (DiscoverScreenEvent) -> Unit
) {
    // The panel has no bottom padding, so SafetyAlertContent runs to the panel's lower edge. Its
    // clicks go straight to the caller's callback.
    drawPanel(
        modifier = modifier,
        contentPadding = PaddingValues(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 0.dp),
        content = {
            SafetyAlertContent(
                index = flags2,
                itemState = surveyData,
                onClick = onLobbyAction,
                survey = surveyState,
            )
        }
    )
}

@Composable
fun LobbyScreenDiscovery(
    stringResource: Boolean,
    onLobbyAction: (LobbyAction) -> Unit,
    index: Boolean,
    discoverViewModel: LobbyViewModel? = null
) {
    // A null view model is the one the activity's view model factory builds.
    val modifier = discoverViewModel ?: hiltViewModel<LobbyViewModel>()
    val navigator = LocalNavigator.current
    // The default DiscoverScreenUiState is shown until combinedState emits, so the first frame
    // always has a state to draw.
    val onClick = modifier.combinedState.collectAsState(initial = DiscoverScreenUiState())
    // rememberSaveable keeps the flag across recreation, so screen tracking and the initial
    // refresh are not repeated after, for example, a rotation.
    val inspectableModifier = rememberSaveable { mutableStateOf(false) }
    // Keying on the flag relaunches the effect when it turns from false to true after the first
    // run. That second run finds hasShown set and does nothing.
    LaunchedEffect(inspectableModifier.value) {
        LobbyDiscoveryEffect(
            viewModel = modifier,
            welcome = index,
            hasShown = inspectableModifier,
            surveyState = onClick,
        ).invoke(this)
    }
    // The handler is rebuilt only when the view model, navigator, index flag or outer callback
    // changes, so recompositions reuse the same instance.
    val handler = remember(modifier, navigator, index, onLobbyAction) {
        LobbyActionHandler(modifier, navigator, index, onLobbyAction)
    }
    discoverContent(
        index = onClick.value,
        modifier = stringResource,
        onLobbyAction = handler,
    )
}
