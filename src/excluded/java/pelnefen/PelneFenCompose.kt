package pelnefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.ConsentFlag
import app.ui.label.IconButtons
import com.quadavex.ssom.common.ui.dialog.SimpleTitleFlatDialog
import com.quadavex.ssom.common.ui.theme.AppColors

@Composable
fun PelneFenScreen(
    modifier: Modifier = Modifier,
    initialAge: Int = 0,
    currentStep: Int = 99,
    totalSteps: Int = 0,
    onAgeSelected: (Int) -> Unit = {},
    onIncrement: () -> Unit = {},
    onDecrement: () -> Unit = {},
    onContinue: () -> Unit = {},
    onLogoClick: () -> Unit = {}
) {
    SimpleTitleFlatDialog(
        modifier = modifier,
        icon = R.drawable.img_pelnefen_piggyback,
        title = stringResource(R.string.age_gate_title),
        backButton = { PelneFenLogoButton(initialAge, onLogoClick) },
    ) {
        PelneFenDialogContent(initialAge, onDecrement, onIncrement, onAgeSelected, onContinue)
    }
}

@Composable
fun PelneFenInfoDialog(modifier: Modifier = Modifier) {
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = null,
    ) {
        PelneFenInfoContent()
    }
}

@Composable
fun PelneFenActionDialog(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = null,
        contentAlignment = u1.c_2.a_2.n,
        backButton = { PelneFenActionButton(onClick) },
    ) {
        PelneFenActionContent()
    }
}

@Composable
fun ConsentSettingsScreen(
    modifier: Modifier = Modifier,
    consentFlags: Map<String, ConsentFlag>,
    consentGiven: Boolean = false,
    onPrivacyLinkClick: () -> Unit = {},
    onTermsLinkClick: () -> Unit = {},
    onTermsCheckedChange: (Boolean) -> Unit = {},
    onConsentChange: (key: String, checked: Boolean) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {}
) {
    // Proceeding depends only on the terms checkbox, not on the optional consent flags.
    val canProceed = consentGiven
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = stringResource(R.string.age_gate_terms_title),
        contentAlignment = u1.c_2.a_2.m,
        backButton = { ConsentDialogContentStub(onBackClick, consentGiven) },
    ) {
        // Arguments are positional, so this order must match ConsentDialogContent's parameters;
        // swapping the two link callbacks would still compile.
        ConsentDialogContent(
            onTermsLinkClick,
            onPrivacyLinkClick,
            canProceed,
            onTermsCheckedChange,
            consentFlags,
            onConsentChange
        )
    }
}

@Composable
fun f0.n_2.PelneFenLinkFooter(
    url: String,
    appVersion: String,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.age_gate_terms_and_conditions_title),
    onClick: () -> Unit = {}
) {
    IconButtons(
        onClick = { onClick() },
    )

    SimpleTitleFlatDialog(
        modifier = modifier,
        title = title,
    ) {
        LinkFooterContent(url, appVersion)
    }
}

// Appends the text and turns each phrase found in it (ignoring case) into a link that runs the action at the same index
@Composable
fun highlightMatches(
    text: String,
    phrases: List<String>,
    highlightStyle: SpanStyle = SpanStyle(color = AppColors.LinkColor, textDecoration = TextDecoration.Underline),
    onClickActions: List<() -> Unit>
): AnnotatedString {
    return buildAnnotatedString {
        // The text goes in first so the ranges found by indexOf line up with the built string.
        append(text)
        phrases.forEachIndexed { index, phrase ->
            val start = text.indexOf(phrase, ignoreCase = true)
            if (start != -1) {
                // The end is exclusive. In "Read the Terms", the phrase "terms" starts at 9, so
                // the link covers 9 until 14.
                val end = phrase.length + start
                // onClickActions needs an entry for every phrase index, or clicking that link
                // fails. The link tag is the phrase index.
                addLink(
                    LinkAnnotation.Clickable(index.toString(), TextLinkStyles(highlightStyle)) { onClickActions[index]() },
                    start,
                    end
                )
            }
        }
    }
}
