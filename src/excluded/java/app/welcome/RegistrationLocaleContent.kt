/*
 * Holds a locale state and a change callback, and exposes a composable that puts a "Registration
 * Locale" settings row, without a subtitle, into a column, with a DeveloperOptionField inside that
 * gets that state and callback.
 */
package app.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.language.SettingsRow

public class RegistrationLocaleContent(
    private val selectedLocale: LoginRegisterDeveloperScreenState,
    private val onLocaleChange: (ServerItem) -> Unit
) {

    // Content of the developer sidebar's "Registration Locale" row
    public val content: @Composable ColumnScope.() -> Unit = {
        SettingsRow(
            title = "Registration Locale",
            subtitle = null,
            content = {
                DeveloperOptionField(
                    selectedItems = selectedLocale,
                    onSelect = onLocaleChange
                )
            }
        )
    }
}
