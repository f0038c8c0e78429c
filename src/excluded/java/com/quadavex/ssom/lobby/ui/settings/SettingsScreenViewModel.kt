/*
 * Builds the settings screen state by combining a local SettingsState, the environment state,
 * observed game data preferences and the legacy game update state into one SettingsScreenUiState
 * flow. Tab, option and scroll values are plain vars that are read each time the combined flow
 * emits, so changing them alone does not trigger an emission. Dialog and error message flows are
 * exposed read-only. resetState clears the pin loading flag through a copy of the current
 * SettingsState.
 */
package com.quadavex.ssom.lobby.ui.settings

import analytics.Analytics
import androidx.lifecycle.ViewModel
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import config.FeatureFlags
import core.AuthenticationRepository
import core.BuildDetails
import core.FirebaseProvider
import core.MachineIdProvider
import gamedata.GameDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import legacy.LegacyGameUpdateState
import patcher.PatcherNg
import preferences.PreferenceKey
import preferences.PreferencesDataStore
import services.UpdateManager
import settings.DialogState
import settings.SettingsState
import theme.ThemeProvider

class SettingsScreenViewModel(
    environmentManager: EnvironmentManager,
    private val buildDetailsProvider: BuildDetails,
    private val navigator: Navigator,
    private val preferencesDataStore: PreferencesDataStore,
    private val updateManager: UpdateManager?,
    private val gameDataManager: GameDataManager,
    private val themeProvider: ThemeProvider,
    private val analytics: Analytics,
    private val patcherNg: PatcherNg,
    legacyGameUpdateState: LegacyGameUpdateState,
    private val authenticationRepository: AuthenticationRepository,
    private val machineIdProvider: MachineIdProvider,
    private val firebaseProvider: FirebaseProvider
) : ViewModel() {

    private val environmentState = environmentManager.environmentState
    private var loadingFlow: Flow<Boolean>? = null

    /**
     * The !! throws during construction if the game data setting has no preference key, so the
     * view model cannot be created without one.
     */
    private val preferenceKey: PreferenceKey = FeatureFlags.gameDataSetting.preferenceKey!!

    private val gameDataPreferencesFlow = preferencesDataStore.observe(preferenceKey)

    private val legacyState = legacyGameUpdateState.state

    private val settingsState = MutableStateFlow(SettingsState())

    private val dialogState = MutableStateFlow(DialogState())
    val dialogStateFlow = dialogState.asStateFlow()

    private val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow = errorMessage.asStateFlow()

    /**
     * Not observable: new values appear in the UI state only on the next emission caused by one of
     * the combined flows.
     */
    var selectedTab = 0
    var selectedOption = 0
    var scrollPosition = 0
    var scrollOffset = 0


    val combinedState = combine(
        flow = settingsState,
        flow2 = environmentState,
        flow3 = gameDataPreferencesFlow,
        flow4 = legacyState
    ) {
        index,
        environmentState,
        gameDataPreferences,
        legacyState,
        ->

        val updateUrl = updateManager?.updateUrl()

        // Enabled only when a pin is stored and no reset has completed yet. For example, a stored
        // pin with resetPinDone false gives true, while resetPinDone true gives false.
        val resetPinEnabled = !index.resetPinDone && gameDataPreferences.gameDataPin != null

        // Counts as installed both when fully installed and when an update is available.
        val legacyGameInstalled = legacyState.updateStatus == UpdateStatus.INSTALLED || legacyState.updateStatus == UpdateStatus.UPDATE_AVAILABLE

        // Either pre-release mode or an active Minecrunch entry makes the version history visible.
        val showVersionHistory = gameDataPreferences.preReleaseEnabled || gameDataPreferences.activeMinecrunch != null

        SettingsScreenUiState(
            selectedTab = selectedTab,
            selectedOption = selectedOption,
            scrollPosition = scrollPosition,
            isLoadingServer = index.isLoadingServer,
            versionName = buildDetailsProvider.versionName,
            updateUrlExists = !updateUrl.isNullOrEmpty(),
            serverPreferences = index.serverPreferences,
            environmentPreferences = environmentState,
            gameDataPreferences = gameDataPreferences,
            legacyGameInstalled = legacyGameInstalled,
            isLoadingPin = index.isLoadingPin,
            resetPinEnabled = resetPinEnabled,
            showVersionHistory = showVersionHistory
        )
    }

    /**
     * Replacing the value emits through settingsState, which makes combinedState recompute. All
     * other SettingsState fields keep their values.
     */
    fun resetState() {
        val updated = settingsState.value.copy(isLoadingPin = false)
        settingsState.value = updated
    }





}
