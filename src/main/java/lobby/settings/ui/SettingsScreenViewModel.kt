/*
 * Keeps the screen state in one flow, the developer info in a second and job messages in a third,
 * and exposes read-only views of them. loadSettings fills the theme list and the state from the
 * auth, navigator, theme and remote-config sources, then runs RefreshStateJob. Taps go through a
 * timestamp-based counter, and developer actions reach handleSettingsEvent or the job classes.
 * Each job receives the view model itself. onOptionSelected finds themes only in the list that
 * loadSettings filled.
 */
package lobby.settings.ui

import analytics2.Analytics
import analytics2.ScreenEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.UserPreferences
import app.dialog.DialogState
import app.download.GameDataManager
import app.navigation.DialogQueue
import app.session.AccountApi
import app.session.AuthService
import app.session.BuildDetailsProvider
import app.session.EnvironmentProvider
import app.session.MachineIdSource
import app.theme.ThemeProviderImpl
import com.quadavex.ssom.R
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.prefsdata.PreferenceDataStore
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import patcher.flow.PatcherFlows
import patcher.ng.PatcherNg

/**
 * The settings screen: general items and links, log out with its confirmation, the build info and
 * the hidden developer mode (crystal presses) with its tools and feature flags. The jobs read the
 * public members.
 */
class SettingsScreenViewModel(
    private val environmentManager: EnvironmentManager,
    private val buildDetailsProvider: BuildDetailsProvider,
    private val navigator: Navigator,
    val preferencesDataStore: PreferenceDataStore,
    private val appPreferences: UserPreferences,
    val gameDataManager: GameDataManager,
    private val themeProvider: ThemeProviderImpl,
    private val analytics: Analytics,
    val patcherNg: PatcherNg,
    val authenticationRepository: AuthService,
    val machineIdProvider: MachineIdSource,
    val firebaseProvider: AccountApi,
    val dialogQueue: DialogQueue,
    private val remoteConfiguration: PatcherFlows,
) : ViewModel() {

    private val settingsState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = settingsState.asStateFlow()

    val debugInfoState = MutableStateFlow(SettingsScreenDeveloperUiState())
    val developerState: StateFlow<SettingsScreenDeveloperUiState> = debugInfoState.asStateFlow()

    /**
     * The jobs' messages, shown in the snackbar.
     */
    val pendingDialogState = MutableStateFlow<String?>(null)
    val snackbarMessage: StateFlow<String?> = pendingDialogState.asStateFlow()

    // The themes offered: the default and the server's theme, once fetched.
    private val themes = ArrayList<app.session.Environment2>()

    /**
     * The count of quick taps and the timestamp of the last press, in whatever units the caller's
     * timestamps use.
     */
    private var crystalPressCount = 0
    private var lastCrystalPress = 0L

    suspend fun loadSettings() {
        val language = languageCode()
        // Cleared first so that a second loadSettings call does not add the themes twice.
        themes.clear()
        themes.add(EnvironmentProvider.DEFAULT_ENVIRONMENT)
        // With no remote theme, only the default is offered.
        themeProvider.getRemoteTheme()?.let { remote -> themes.add(remote) }
        settingsState.update {
            it.copy(
                isLoggedIn = authenticationRepository.isLoggedIn(),
                supportUrl = navigator.supportUrl(language),
                parentalControlsUrl = navigator.parentalControlsUrl(language),
                deleteAccountUrl = navigator.deleteAccountUrl,
                themes = themes.map { theme -> theme.getName() },
                selectedTheme = themeProvider.environment.value.getName(),
                featureFlags = remoteConfiguration.getFlags(),
            )
        }
        debugInfoState.update { it.copy(environment = environmentManager.getEnvironment().config.id) }
        // Runs in the caller's coroutine, after the state above has been set.
        RefreshStateJob(this).run()
    }

    /**
     * Seven taps on the crystals, each within a second and a half of the one before, show the build
     * info; a long press on the mirrored crystal after them turns developer mode on, or off again.
     * A slower tap starts the count again, and any other long press ends it.
     */
    fun onCrystalPressed(index: Int, isLongPress: Boolean, timestamp: Long) {
        // With taps at 0, 1000 and 2000 ms the count grows to 3; a tap at 4000 ms is 2000 ms after
        // the last one, so the count drops to 0 and then becomes 1.
        if (timestamp - lastCrystalPress > CRYSTAL_PRESS_TIMEOUT_MS) {
            crystalPressCount = 0
        }
        // Long presses also move the time, so a slow long press still resets the count.
        lastCrystalPress = timestamp
        if (!isLongPress) {
            crystalPressCount++
            if (crystalPressCount >= CRYSTAL_PRESSES_TO_UNLOCK) {
                // The seventh tap and every later one set the flag; nothing here clears it.
                settingsState.update { it.copy(showBuildInfo = true) }
            }
            return
        }
        // After seven quick taps, a long press on index 1 flips the mode; with only six taps, the
        // long press does nothing except reset the count.
        if (index == 1 && crystalPressCount >= CRYSTAL_PRESSES_TO_UNLOCK) {
            settingsState.update { it.copy(isDeveloperModeEnabled = !it.isDeveloperModeEnabled) }
        }
        // Any long press zeroes the count, so the mode cannot be flipped again without seven new
        // taps.
        crystalPressCount = 0
    }

    /**
     * A theme picked by name; a name that is no theme's goes back to the default.
     */
    fun onOptionSelected(option: String) {
        // The default is compared by reference and left out, so its name, an unknown name, or any
        // name before loadSettings gives null.
        val theme = themes.firstOrNull { it.getName() == option && it !== EnvironmentProvider.DEFAULT_ENVIRONMENT }
        // SelectTheme does not use the activity, so null is passed.
        handleSettingsEvent(SettingsScreenEvent.SelectTheme(theme), null)
    }

    /**
     * The footer's links open in the terms-or-privacy dialog.
     */
    fun onLinkClicked(link: String) {
        val language = languageCode()
        // An unknown link returns here without showing a dialog.
        val dialog = when (link) {
            LINK_TERMS -> DialogState.TermsOrPrivacyDialog(
                R.string.settings_terms_title, navigator.termsUrl(language),
                ScreenEvent.PopupScreen.TermsAndConditionsPopup, buildDetailsProvider.getPatcherUrl(),
            )
            LINK_PRIVACY -> DialogState.TermsOrPrivacyDialog(
                R.string.settings_privacy_title, navigator.privacyUrl(language),
                ScreenEvent.PopupScreen.PrivacyPolicyPopup, buildDetailsProvider.getPatcherUrl(),
            )
            else -> return
        }
        dialogQueue.showDialog(dialog)
    }

    fun onLogoutClicked() {
        settingsState.update { it.copy(showLogoutDialog = true) }
    }

    fun dismissLogoutDialog() {
        settingsState.update { it.copy(showLogoutDialog = false) }
    }

    fun confirmLogout() {
        // The dialog is closed at once; analytics logs the logout before the session is ended,
        // both in the same coroutine.
        dismissLogoutDialog()
        viewModelScope.launch {
            analytics.logout()
            authenticationRepository.logout()
        }
    }

    /**
     * Closes the screen's dialogs.
     */
    fun resetUiState() {
        dismissLogoutDialog()
        // Developer mode and the build info stay as they are; only the dialogs close.
        debugInfoState.update { it.copy(showEnvironmentDialog = false) }
    }

    /**
     * Stores the override of the flag with this key, then shows the flags' new values.
     */
    fun setFeatureFlag(key: String, enabled: Boolean) {
        // An unknown key is dropped silently; the job receives the flag's source, not its key.
        val flag = remoteConfiguration.getFlags().firstOrNull { it.key == key }?.source ?: return
        viewModelScope.launch {
            SetFeatureFlagJob(this@SettingsScreenViewModel, flag, enabled).run()
            // Re-read after the job finishes, so the list shows the stored override.
            settingsState.update { it.copy(featureFlags = remoteConfiguration.getFlags()) }
        }
    }

    fun onDeveloperAction(action: DeveloperAction, activity: ComponentActivity) {
        when (action) {
            is SettingsScreenEvent -> handleSettingsEvent(action, activity)
            is DeveloperAction.SelectEnvironment -> {
                environmentManager.selectEnvironment(action.environment)
                debugInfoState.update {
                    // The id is re-read from the manager rather than taken from the action, so it
                    // shows what the manager actually selected.
                    it.copy(environment = environmentManager.getEnvironment().config.id, showEnvironmentDialog = false)
                }
            }
            DeveloperAction.DismissEnvironmentDialog -> debugInfoState.update { it.copy(showEnvironmentDialog = false) }
            // Both jobs run in viewModelScope and are cancelled when the view model is cleared.
            DeveloperAction.ClearGameFiles -> viewModelScope.launch { ClearGameFilesJob(this@SettingsScreenViewModel).run() }
            DeveloperAction.RefreshState -> viewModelScope.launch { RefreshStateJob(this@SettingsScreenViewModel).run() }
        }
    }

    /**
     * The activity is null when called from onOptionSelected; TriggerZenbeTor then opens nothing.
     */
    private fun handleSettingsEvent(event: SettingsScreenEvent, activity: ComponentActivity?) {
        when (event) {
            is SettingsScreenEvent.SelectTheme -> {
                themeProvider.selectTheme(event.theme)
                // The name comes from the provider, not the event, so a null theme shows whatever
                // the provider holds after selectTheme.
                settingsState.update { it.copy(selectedTheme = themeProvider.environment.value.getName()) }
            }
            is SettingsScreenEvent.TriggerInAppReviewPrompt -> dialogQueue.showDialog(DialogState.InAppReview.instance)
            is SettingsScreenEvent.ShowSelectEnvironmentDialog -> debugInfoState.update { it.copy(showEnvironmentDialog = true) }
            is SettingsScreenEvent.TriggerZenbeTor -> activity?.let { openInGameStore(it) }
            is SettingsScreenEvent.InstallVersion -> viewModelScope.launch { InstallVersionJob(this@SettingsScreenViewModel, event.version).run() }
        }
    }

    // The web pages use the game's own codes for Swedish and Norwegian.
    private fun languageCode(): String =
        Locale.getDefault().language.replace("sv", "se").replace("nb", "no").replace("nn", "no")

    companion object {
        // Seven taps, each within 1500 ms of the one before; a gap of exactly 1500 ms still
        // counts, since the reset needs a larger gap.
        const val CRYSTAL_PRESSES_TO_UNLOCK = 7
        const val CRYSTAL_PRESS_TIMEOUT_MS = 1500L
        const val LINK_TERMS = "terms"
        const val LINK_PRIVACY = "privacy"
    }
}
