package lobby.settings.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors as AppColors
import app.theme3.TitledDialog
import app.theme3.showThemeDialog
import app.ui.label.LabelComponents
import com.quadavex.ssom.BuildConfig
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.EnvironmentConfig
import unnamed.Singletons.primary as LocalAppTypography

/**
 * Builds the settings screen from sections, clickable rows, dialogs, a build line, developer
 * tools, feature flag switches and footer links. Values arrive through SettingsUiState and
 * SettingsScreenDeveloperUiState, and choices leave through callbacks. The developer tools send
 * DeveloperAction values, including SettingsScreenEvent ones, to a single onDeveloperAction. The
 * only local state is the theme dialog's open flag and pending pick and the version text field.
 * None of it is saveable, so a configuration change drops it.
 */
@Composable
fun SettingsSection(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The icon is decorative, so it has no content description.
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(title, style = LocalAppTypography.current.h5, color = AppColors.text)
        }
        content()
    }
}

/**
 * A full-width text row. clickable comes before padding, so the 8 dp vertical padding is part of
 * the touch area.
 */
@Composable
private fun SettingsItem(text: String, onClick: () -> Unit) {
    Text(
        text, style = LocalAppTypography.current.regular, color = AppColors.text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
    )
}

/**
 * Help, parental controls and account deletion open on the web; the theme item opens the theme
 * dialog, whose choice goes to onOptionSelected by name.
 */
@Composable
fun GeneralSettingsItems(
    uiState: SettingsUiState,
    onOptionSelected: (String) -> Unit,
    uriHandler: UriHandler,
    onLogoutClick: () -> Unit,
) {
    var showThemes by remember { mutableStateOf(false) }
    // Keyed on uiState.selectedTheme, so a new selection from the view model resets the pending
    // pick. Until confirm, choices in the dialog change only this local value.
    var theme by remember(uiState.selectedTheme) { mutableStateOf(uiState.selectedTheme) }
    if (showThemes) {
        // Confirm passes the pending name to onOptionSelected, and both confirm and reset close
        // the dialog.
        showThemeDialog(
            selectedTheme = theme, themes = uiState.themes,
            onConfirm = {
                onOptionSelected(theme)
                showThemes = false
            },
            onThemeSelected = { theme = it },
            // No theme has an empty name, so this selects the default theme.
            onReset = {
                onOptionSelected("")
                showThemes = false
            },
        )
    }
    SettingsItem(stringResource(R.string.settings_help)) { uriHandler.openUri(uiState.supportUrl) }
    SettingsItem(stringResource(R.string.settings_parental_controls)) { uriHandler.openUri(uiState.parentalControlsUrl) }
    // The label takes the selected theme's name as its format argument.
    SettingsItem(stringResource(R.string.settings_theme, uiState.selectedTheme)) { showThemes = true }
    // Delete account and log out appear only for a logged-in user. onLogoutClick is passed on as
    // is, and LogoutConfirmationDialog below is a separate composable.
    if (uiState.isLoggedIn) {
        SettingsItem(stringResource(R.string.settings_delete_account)) { uriHandler.openUri(uiState.deleteAccountUrl) }
        LabelComponents.renderText(stringResource(R.string.settings_log_out), onClick = onLogoutClick)
    }
}

@Composable
fun LogoutConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The primary button runs onConfirm, the cancel text goes in as message, and both dismiss and
    // the close icon run onDismiss.
    TitledDialog(
        title = stringResource(R.string.settings_log_out_title), primaryButtonText = stringResource(R.string.settings_log_out),
        primaryButtonAction = onConfirm, message = stringResource(R.string.settings_cancel), onDismiss = onDismiss,
        onCloseClick = onDismiss,
    ) {
        Text(stringResource(R.string.settings_log_out_message), color = AppColors.text)
    }
}

@Composable
fun BuildInfo() {
    // Shows VERSION_NAME, then VERSION_CODE in parentheses, then BUILD_TYPE, all from the
    // generated BuildConfig.
    Text(
        "Version ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE}) ${BuildConfig.BUILD_TYPE}",
        style = LocalAppTypography.current.smallRegular, color = AppColors.mutedText,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/**
 * The device's ids, the environment and the developer actions.
 */
@Composable
fun DeveloperToolsItems(
    developerState: SettingsScreenDeveloperUiState,
    onDeveloperAction: (DeveloperAction) -> Unit,
) {
    // Shown while the developer state asks for it. Close and the close icon both send
    // DismissEnvironmentDialog.
    if (developerState.showEnvironmentDialog) {
        TitledDialog(
            title = "Select Environment", primaryButtonText = "Close",
            primaryButtonAction = { onDeveloperAction(DeveloperAction.DismissEnvironmentDialog) },
            onCloseClick = { onDeveloperAction(DeveloperAction.DismissEnvironmentDialog) },
        ) {
            // Lists ENVIRONMENTS in their declared order and marks the one whose id equals the
            // current environment with a check. A tap sends that id, and the view model also
            // closes the dialog then.
            for (config in ENVIRONMENTS) {
                SettingsItem(if (config.id == developerState.environment) "${config.id} ✓" else config.id) {
                    onDeveloperAction(DeveloperAction.SelectEnvironment(config.id))
                }
            }
        }
    }
    Text("Machine id: ${developerState.machineId}", color = AppColors.text)
    Text("FCM token: ${developerState.fcmToken}", color = AppColors.text)
    Text("FCM token synced: ${developerState.fcmTokenSynced}", color = AppColors.text)
    // SettingsScreenEvent values are DeveloperAction too, so they share this callback, and the
    // view model routes them to its settings event handling.
    SettingsItem("Environment: ${developerState.environment}") { onDeveloperAction(SettingsScreenEvent.ShowSelectEnvironmentDialog) }
    SettingsItem("Refresh state") { onDeveloperAction(DeveloperAction.RefreshState) }
    SettingsItem("Clear game files") { onDeveloperAction(DeveloperAction.ClearGameFiles) }
    SettingsItem("Trigger review prompt") { onDeveloperAction(SettingsScreenEvent.TriggerInAppReviewPrompt) }
    SettingsItem("Open in-game store") { onDeveloperAction(SettingsScreenEvent.TriggerZenbeTor) }
    // The field is not cleared after Install. Install is enabled only when the text is not blank,
    // and surrounding spaces are trimmed before sending.
    var version by remember { mutableStateOf("") }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(value = version, onValueChange = { version = it }, label = { Text("Version") }, singleLine = true)
        LabelComponents.renderText("Install", enabled = version.isNotBlank()) {
            onDeveloperAction(SettingsScreenEvent.InstallVersion(version.trim()))
        }
    }
}

/**
 * The on/off remote configuration flags, shown when expanded; a flag without a local override
 * key can't be switched here.
 */
@Composable
fun FeatureFlagItems(
    uiState: SettingsUiState,
    @Suppress("UNUSED_PARAMETER") onDeveloperAction: (DeveloperAction) -> Unit,
    onFeatureFlagChanged: (String, Boolean) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // The label carries the flag count. expanded belongs to the caller, so its open state outlives
    // this composable.
    SettingsItem(if (expanded.value) "Hide flags" else "Show flags (${uiState.featureFlags.size})") {
        expanded.value = !expanded.value
    }
    // While collapsed, only the toggle row is drawn.
    if (!expanded.value) return
    for (flag in uiState.featureFlags) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(flag.label, color = AppColors.text, modifier = Modifier.weight(1f))
            // checked follows flag.value, so the switch moves only when new featureFlags arrive in
            // uiState. A flag whose source is null is disabled.
            Switch(
                checked = flag.value, enabled = flag.source != null,
                onCheckedChange = { onFeatureFlagChanged(flag.key, it) },
            )
        }
    }
}

@Composable
fun SettingsFooter(onLinkClick: (String) -> Unit, uiState: SettingsUiState) {
    // The footer sends the view model's LINK_TERMS and LINK_PRIVACY keys, which onLinkClicked maps
    // to the terms or privacy dialog.
    Text(
        stringResource(R.string.settings_terms_title), color = AppColors.link,
        modifier = Modifier.clickable { onLinkClick(SettingsScreenViewModel.LINK_TERMS) }.padding(8.dp),
    )
    Text(
        stringResource(R.string.settings_privacy_title), color = AppColors.link,
        modifier = Modifier.clickable { onLinkClick(SettingsScreenViewModel.LINK_PRIVACY) }.padding(8.dp),
    )
}

/**
 * This order (stage, beta, prod, test) is the order of the environment dialog.
 */
private val ENVIRONMENTS = listOf(
    EnvironmentConfig.StageConfig, EnvironmentConfig.BetaConfig, EnvironmentConfig.ProdConfig,
    EnvironmentConfig.TestConfig,
)
