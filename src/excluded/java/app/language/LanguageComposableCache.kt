/*
 * Supplies column content for a language picker: it seeds a remembered selection with the language
 * value read through l3.d_2.a.a() and shows LanguageSelector over a fixed list of codes, writing
 * each pick back into that remembered state.
 */
package app.language

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Composable content of the developer option for picking a language.
 */
object LanguageComposableCache {

    val languageDropdownContent: @Composable ColumnScope.() -> Unit = {
        val selectedLanguage = remember { mutableStateOf(l3.d_2.a.a().e().a.language) }
        val languageOptions = remember {
            // Codes are shown as they are; a starting language that is not in this list still
            // appears as the selected text, because the selector does not check membership.
            listOf(
                "en",
                "da",
                "de",
                "es",
                "fi",
                "fr",
                "hu",
                "it",
                "nb",
                "nl",
                "nn",
                "no",
                "pl",
                "pt",
                "ru",
                "sv"
            )
        }
        LanguageSelector(
            selectedLanguage = selectedLanguage.value,
            onLanguageSelect = { selectedLanguage.value = it },
            modifier = Modifier.fillMaxWidth(),
            items = languageOptions
        )
    }
}
