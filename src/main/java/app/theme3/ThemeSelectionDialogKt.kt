package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The "Select Theme" dialog: the themes as a radio list with selectedTheme checked. "OK" runs
 * onConfirm, "Reset to Default" runs onReset, and a dismiss request confirms like "OK".
 */
@Composable
fun showThemeDialog(
    selectedTheme: String,
    themes: List<String>,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onThemeSelected: (String) -> Unit,
    onReset: () -> Unit,
) {
    TitledDialog(
        title = "Select Theme", primaryButtonText = "OK", primaryButtonAction = { onConfirm() }, modifier = modifier,
        message = "Reset to Default", onDismiss = { onReset() }, onCloseClick = { onConfirm() },
    ) {
        ThemeOptionsList(themes, selectedTheme, onThemeSelected)
    }
}
