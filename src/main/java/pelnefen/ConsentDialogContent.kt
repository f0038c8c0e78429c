/*
 * Renders the consent dialog body: a terms checkbox whose label turns two resource phrases into
 * terms and privacy links, then one checkbox per consent flag. Checked states come in as
 * parameters and changes go out through callbacks, so the caller owns all of this state and must
 * update it.
 */
package pelnefen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ConsentFlag
import app.theme2.WarningColors as AppColors
import app.ui.label.CheckboxWithAnnotatedText as CheckboxWithLabel
import unnamed.Singletons.primary as LocalAppTypography

@Composable
fun ConsentDialogContent(
    onTermsLinkClick: () -> Unit,
    onPrivacyLinkClick: () -> Unit,
    consentGiven: Boolean,
    onTermsCheckedChange: (Boolean) -> Unit,
    consentFlags: Map<String, ConsentFlag>,
    onConsentChange: (key: String, checked: Boolean) -> Unit
) {
    // The checkboxes stack one below the other in the dialog's box.
    Column {
    // Phrases and actions pair by index: the first phrase opens terms, the second opens privacy.
    val formattedTermsText = highlightMatches(
        text = stringResource(R.string.age_gate_terms_and_conditions),
        phrases = listOf(stringResource(R.string.age_gate_terms_and_conditions_value), stringResource(R.string.age_gate_terms_and_conditions_value_privacy)),
        onClickActions = listOf(onTermsLinkClick, onPrivacyLinkClick)
    )
    CheckboxWithLabel(
        text = formattedTermsText,
        checked = consentGiven,
        onCheckedChange = onTermsCheckedChange,
        labelColor = AppColors.textPrimary,
        labelStyle = LocalAppTypography.current.regular
    )

    // Rows follow the map's iteration order, and each row reports its own key so the caller can
    // update that one flag.
    for ((key, flag) in consentFlags) {
        CheckboxWithLabel(
            text = buildAnnotatedString { append(flag.description) },
            checked = flag.isChecked,
            onCheckedChange = { onConsentChange(key, it) },
            labelColor = AppColors.textPrimary,
            labelStyle = LocalAppTypography.current.regular
        )
    }
    }
}
