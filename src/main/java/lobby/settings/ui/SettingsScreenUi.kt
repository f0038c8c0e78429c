/*
 * Connects a settings view model to a settings screen that takes all of its data and callbacks as
 * parameters. LobbyScreenSettings collects the view model's state flows and passes them down to
 * SettingsScreen. It turns each user event into a call on the view model, and it starts the
 * one-time settings load. SettingsScreen builds the screen: a background, two tappable crystal
 * images, a scrolling column of sections, a footer and a snackbar host. The developer tools and
 * feature flag sections appear only while uiState reports developer mode as enabled.
 */
package lobby.settings.ui

import analytics2.ScreenEvent
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import analytics2.trackScreenViewOnFirstShown as TrackScreen
import app.theme2.WarningColors as AppColors
import com.quadavex.ssom.R
import kotlinx.coroutines.launch

@Composable
fun LobbyScreenSettings(
    viewModel: SettingsScreenViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Without a ComponentActivity the composable returns before collecting state, so nothing is
    // drawn and no load is started.
    val activity = LocalActivity.current as? ComponentActivity ?: return

    // Until the flows emit, the screen renders from these default-constructed states.
    val uiState by viewModel.uiState.collectAsState(SettingsUiState())
    val developerState by viewModel.developerState.collectAsState(SettingsScreenDeveloperUiState())
    val snackbarMessage by viewModel.snackbarMessage.collectAsState()

    // rememberSaveable keeps the flag across activity recreation, so loadSettings is not launched
    // again after, for example, a rotation.
    val initialized = rememberSaveable { mutableStateOf(false) }

    TrackScreen(ScreenEvent.SettingsScreen.SettingsRoot)

    // Setting the flag to true changes the key and restarts this effect, but on that second run
    // loadSettingsOnce sees true and does nothing.
    LaunchedEffect(initialized.value) {
        loadSettingsOnce(viewModel, initialized)
    }

    // confirmLogout runs before onBack, so the logout request is made before the caller navigates
    // away.
    SettingsScreen(
        uiState = uiState,
        developerState = developerState,
        snackbarMessage = snackbarMessage,
        onFeatureFlagChanged = viewModel::setFeatureFlag,
        onLogoutClick = viewModel::onLogoutClicked,
        onLogoutConfirmed = {
            viewModel.confirmLogout()
            onBack()
        },
        onLogoutDismissed = { viewModel.dismissLogoutDialog() },
        onOptionSelected = { viewModel.onOptionSelected(it) },
        onCrystalPressed = viewModel::onCrystalPressed,
        onLinkClick = { viewModel.onLinkClicked(it) },
        onDeveloperAction = { viewModel.onDeveloperAction(it, activity) },
    )
}

@Suppress("LongMethod")
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    uiState: SettingsUiState,
    developerState: SettingsScreenDeveloperUiState,
    snackbarMessage: String?,
    onFeatureFlagChanged: (String, Boolean) -> Unit,
    onLogoutClick: () -> Unit,
    onLogoutConfirmed: () -> Unit,
    onLogoutDismissed: () -> Unit,
    onOptionSelected: (String) -> Unit,
    onCrystalPressed: (Int, Boolean, Long) -> Unit,
    onLinkClick: (String) -> Unit,
    onDeveloperAction: (DeveloperAction) -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val scrollState = rememberScrollState()

    // The dialog stays in the composition while showLogoutDialog is true, and it closes only when
    // the view model clears that flag after the confirm or dismiss callbacks.
    if (uiState.showLogoutDialog) {
        LogoutConfirmationDialog(
            onConfirm = { onLogoutConfirmed() },
            onDismiss = { onLogoutDismissed() },
        )
    }

    // The background colour is drawn under the cropped bitmap. Only horizontal safe-drawing insets
    // are applied, so vertical content is not padded away from the system bars.
    Box(
        modifier = modifier
            .background(AppColors.background)
            .paint(painterResource(R.drawable.bg_account), contentScale = ContentScale.Crop)
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
    ) {
        // The crystal is offset 90dp left and 22dp down, so most of its 100dp size lies past the
        // box's bottom-start corner. A tap sends (0, false, now) and a long press sends (0, true,
        // now), where now comes from uptimeMillis. A null indication means no ripple is drawn.
        Image(
            painter = painterResource(R.drawable.img_crystal),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset((-90).dp, 22.dp)
                .size(100.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { onCrystalPressed(0, true, SystemClock.uptimeMillis()) },
                    onClick = { onCrystalPressed(0, false, SystemClock.uptimeMillis()) },
                ),
        )

        // Mirrored copy of the crystal in the opposite corner.
        Image(
            painter = painterResource(R.drawable.img_crystal),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .graphicsLayer { scaleX = -1f }
                .offset((-90).dp, 22.dp)
                .size(100.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { onCrystalPressed(1, true, SystemClock.uptimeMillis()) },
                    onClick = { onCrystalPressed(1, false, SystemClock.uptimeMillis()) },
                ),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            SettingsSection(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.settings_title),
                icon = R.drawable.ic_settings,
            ) {
                GeneralSettingsItems(uiState, onOptionSelected, uriHandler, onLogoutClick)
            }

            // Build info appears when either flag is set, so enabling developer mode also shows
            // it.
            if (uiState.showBuildInfo || uiState.isDeveloperModeEnabled) {
                BuildInfo()
            }

            if (uiState.isDeveloperModeEnabled) {
                // This plain remember resets the flag to collapsed whenever developer mode is
                // turned off and on again, and also on recreation.
                val featureFlagsExpanded = remember { mutableStateOf(false) }

                SettingsSection(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Developer Tools",
                    icon = R.drawable.ic_settings_feature_flag,
                ) {
                    DeveloperToolsItems(developerState, onDeveloperAction)
                }

                SettingsSection(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Feature Flags",
                    icon = R.drawable.ic_settings_feature_flag,
                ) {
                    FeatureFlagItems(uiState, onDeveloperAction, onFeatureFlagChanged, featureFlagsExpanded)
                }
            }

            // FlowRow wraps the footer items onto extra lines when they do not fit, and it centres
            // each line.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                SettingsFooter(onLinkClick, uiState)
            }
        }

        // The snackbar is launched in this composition-scoped coroutine rather than in the
        // effect's own coroutine. A new message therefore restarts the effect without cancelling a
        // snackbar that is still showing, and SnackbarHostState queues the new one behind it.
        val scope = rememberCoroutineScope()
        // The host state is not saveable, so a pending or visible snackbar is lost on recreation.
        val snackbarHostState = remember { SnackbarHostState() }

        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))

        // A null message shows nothing; a message is shown once, not again on each recomposition.
        LaunchedEffect(snackbarMessage) {
            // Emitting the same string twice in a row keeps the key unchanged, so the second one
            // is not shown.
            snackbarMessage?.let { message ->
                scope.launch {
                    showSettingsSnackbar(snackbarHostState, message)
                }
            }
        }
    }
}
