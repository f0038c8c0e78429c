package pelnefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ConsentFlag
import com.quadavex.ssom.common.ui.CheckboxWithLabel
import com.quadavex.ssom.common.ui.theme.AppColors
import com.quadavex.ssom.common.ui.typography.LocalAppTypography

@Composable
fun ConsentDialogContent(
    onTermsLinkClick: () -> Unit,
    onPrivacyLinkClick: () -> Unit,
    consentGiven: Boolean,
    onTermsCheckedChange: (Boolean) -> Unit,
    consentFlags: Map<String, ConsentFlag>,
    onConsentChange: (key: String, checked: Boolean) -> Unit
) {
    // Phrase order pairs with onClickActions, so the terms phrase runs the terms action and the
    // privacy phrase runs the privacy action. A phrase missing from the text stays unlinked.
    val formattedTermsText = highlightMatches(
        text = stringResource(R.string.age_gate_terms_and_conditions),
        phrases = listOf(stringResource(R.string.age_gate_terms_and_conditions_value), stringResource(R.string.age_gate_terms_and_conditions_value_privacy)),
        onClickActions = listOf(onTermsLinkClick, onPrivacyLinkClick)
    )
    CheckboxWithLabel(
        text = formattedTermsText,
        checked = consentGiven,
        onCheckedChange = onTermsCheckedChange,
        color = AppColors.TextColor,
        style = LocalAppTypography.current.body
    )

    // There is one checkbox per flag, in map iteration order, and the key is passed back so the
    // caller can tell which flag changed. An empty map leaves just the terms checkbox.
    for ((key, flag) in consentFlags) {
        CheckboxWithLabel(
            text = buildAnnotatedString { append(flag.description) },
            checked = flag.isChecked,
            onCheckedChange = { onConsentChange(key, it) },
            color = AppColors.TextColor,
            style = LocalAppTypography.current.body
        )
    }
}
