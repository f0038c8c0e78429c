/*
 * Assembles the age gate screens on one shared flat dialog: age picking, a loading state, an error
 * with retry, consent settings, and a web page with a back button. Each screen fills the header
 * and body slots with content factories that are invoked directly, passing the composer or the
 * BoxScope receiver by hand. highlightMatches builds the linked terms label that the consent body
 * shows.
 */
package pelnefen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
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
import app.news.NewsWebView
import app.theme2.WarningColors as AppColors
import app.theme3.SimpleTitleFlatDialog
import app.ui.label.BackIconButton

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
        titleRes = R.drawable.img_pelnefen_piggyback,
        title = stringResource(R.string.age_gate_title),
        // The Continue button, enabled once an age above 0 is picked.
        headerContent = { PelneFenContinueButton(initialAge, onLogoClick).invoke(currentComposer, 0) },
    ) {
        // The factory returns a function of the dialog's scope, which is applied here to the
        // body's receiver.
        PelneFenDialogContent(initialAge, onDecrement, onIncrement, onAgeSelected, onContinue)(this)
    }
}

@Composable
fun PelneFenInfoDialog(modifier: Modifier = Modifier) {
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = null,
    ) {
        // The loading spinner.
        PlaceholderContent()(this)
    }
}

@Composable
fun PelneFenActionDialog(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The retry button in the header calls onClick.
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = null,
        alignment = Alignment.CenterHorizontally,
        headerContent = { TryAgainButton(onClick).invoke(currentComposer, 0) },
    ) {
        // The error picture and title.
        CrisisErrorContent()(this)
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
    // Giving consent is the only condition for proceeding; the individual flags do not gate it.
    val canProceed = consentGiven
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = stringResource(R.string.age_gate_terms_title),
        alignment = Alignment.Start,
        // The Continue button, enabled once the terms are accepted.
        headerContent = { ContinueButtonContent(onBackClick, consentGiven).invoke(currentComposer, 0) },
    ) {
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
fun BoxScope.PelneFenLinkFooter(
    url: String,
    appVersion: String,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.age_gate_terms_and_conditions_title),
    onClick: () -> Unit = {}
) {
    // The back button sits in the caller's box beside the dialog and does not take the modifier,
    // which applies only to the dialog.
    BackIconButton(
        onBackButtonClick = { onClick() },
    )

    SimpleTitleFlatDialog(
        modifier = modifier,
        title = title,
    ) {
        // The page itself, in a web view; its links open outside the app.
        NewsWebView(url, appVersion, openExternalLinks = true)
    }
}

// Appends the text and turns each phrase found in it (ignoring case) into a link that runs the action at the same index
@Composable
fun highlightMatches(
    text: String,
    phrases: List<String>,
    highlightStyle: SpanStyle = SpanStyle(color = AppColors.link, textDecoration = TextDecoration.Underline),
    onClickActions: List<() -> Unit>
): AnnotatedString {
    // Links are added over the full appended text, so offsets found in text map directly onto the
    // result.
    return buildAnnotatedString {
        append(text)
        phrases.forEachIndexed { index, phrase ->
            val start = text.indexOf(phrase, ignoreCase = true)
            // A phrase that is not in the text gets no link, and its action is never used.
            if (start != -1) {
                val end = phrase.length + start
                // The tag is the phrase index; onClickActions needs an entry for every matched
                // index, or the click throws IndexOutOfBoundsException.
                addLink(
                    LinkAnnotation.Clickable(index.toString(), TextLinkStyles(highlightStyle)) { onClickActions[index]() },
                    start,
                    end
                )
            }
        }
    }
}
