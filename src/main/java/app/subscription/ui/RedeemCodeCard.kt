/*
 * Builds the content of a redeem-code card as a lambda the caller runs in a ColumnScope. The card
 * shows an optional verification banner, then either a spinner while a redemption is loading or a
 * text field, an error message mapped from the failure, a submit button and a help link. The
 * caller owns the typed code as a MutableState, and the card both reads and writes it. The button
 * and the help link report only through onRedeem with AccountAction values. The redemption's
 * progress arrives as a Resource<Boolean>.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailureCode

import app.errors.NoConnectivityException
import account.AccountAction
import components.AlertBanner as Banner
import components.AlertIcon as BannerIcon
import components.AlertType as BannerStyle
import app.theme2.WarningColors.Error as ColorError
import app.theme2.WarningColors.link as ColorLink
import app.ui.label.LabelComponents.renderSpec as AppButton
import app.ui.label.TextFieldWithDefaults as AppTextField
import app.ui.label.LabelSpec as ButtonContent
import androidx.compose.foundation.clickable
import app.ui.modifier.fadingEdge
import unnamed.Singletons.primary as LocalAppTypography
import app.ui2.Resource
import app.ui2.Resource.Failure
import app.ui2.Resource.Loading

/**
 * The function itself is not composable and only returns the lambda. rememberScrollState therefore
 * runs wherever the caller invokes that lambda.
 */
fun RedeemCodeCard(
    isEnabled: Boolean,
    showAlert: Boolean,
    redeemState: Resource<Boolean>,
    onRedeem: (AccountAction) -> Unit,
    codeInput: MutableState<String>
): @Composable ColumnScope.() -> Unit = {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .fadingEdge(scrollState, 32.dp, 32.dp)
    ) {
        // The banner appears only when an alert is requested and the card is disabled. For
        // example, showAlert true with isEnabled false shows it, and showAlert true with isEnabled
        // true hides it.
        if (showAlert && !isEnabled) {
            Banner(
                text = stringResource(R.string.profile_redeem_code_verification_alert),
                modifier = Modifier.padding(bottom = 8.dp),
                type = BannerStyle.Info,
                icon = BannerIcon(iconRes = R.drawable.ic_store_info),
                alertTextStyle = LocalAppTypography.current.xSmallMedium
            )
        }
        if (redeemState is Loading) {
            // The typed code is wiped while a request is in flight, so the field is empty once the
            // state leaves Loading, whether the request succeeded or failed.
            codeInput.value = ""
            Box(modifier = Modifier.fillMaxWidth()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            val code = codeInput.value
            val label = stringResource(R.string.profile_redeem_code_placeholder)
            AppTextField(
                value = code,
                onValueChange = { codeInput.value = it },
                modifier = Modifier.padding(bottom = 4.dp),
                enabled = isEnabled,
                placeholder = label
            )
            // The val is assigned exactly once on every branch below, and definite-assignment
            // checking rejects any branch that leaves it unset.
            val error: String?
            val redeemException = redeemState as? Failure
            if (redeemException != null) {
                val e = redeemException.exception
                // Connectivity failures are checked before redeem-specific failures and always
                // show the no-internet message.
                if (e is NoConnectivityException) {
                    error = stringResource(R.string.common_error_no_internet)
                } else {
                    if (e is RedeemOfferFailedException) {
                        // This is a when expression with no else branch, so the compiler requires
                        // a branch for every failure code. A code added later will not compile
                        // until it is mapped here. A null code falls back to the generic error
                        // title.
                        error = when (e.errorCode) {
                            null -> stringResource(R.string.common_error_title)
                            RedeemOfferFailureCode.CODE_NOT_FOUND -> stringResource(R.string.profile_redeem_code_error_code_not_found)
                            RedeemOfferFailureCode.CUSTOMER_NOT_FOUND -> stringResource(R.string.profile_redeem_code_error_customer_not_found)
                            RedeemOfferFailureCode.CODE_ALREADY_REDEEMED -> stringResource(R.string.profile_redeem_code_error_already_redeemed)
                            RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER -> stringResource(R.string.profile_redeem_code_error_already_redeemed_by_customer)
                            RedeemOfferFailureCode.CODE_EXPIRED -> stringResource(R.string.profile_redeem_code_error_code_expired)
                            RedeemOfferFailureCode.CODE_VALIDATION_FAILED -> stringResource(R.string.profile_redeem_code_error_code_validation_fail)
                            RedeemOfferFailureCode.TOO_MANY_ATTEMPTS -> stringResource(R.string.profile_redeem_code_error_code_too_many_attempts)
                            RedeemOfferFailureCode.COOLDOWN -> stringResource(R.string.profile_redeem_code_error_code_cooldown)
                        }
                    } else {
                        // Any other exception type shows the generic error title.
                        error = stringResource(R.string.common_error_title)
                    }
                }
            } else {
                error = null
            }
            if (error != null) {
                // The weight with fill false lets the message use at most the leftover height of
                // the column without forcing it to grow. minLines keeps room for two lines even
                // for short messages.
                Text(
                    text = error,
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .fillMaxWidth()
                        .weight(1.0f, fill = false),
                    color = ColorError,
                    minLines = 2,
                    style = LocalAppTypography.current.xSmallMedium
                )
            }
            // The button is enabled only when text has been entered and the card is enabled; an
            // empty field keeps it disabled even if isEnabled is true. The click reads codeInput
            // at click time, so it sends the current text.
            AppButton(
                spec = ButtonContent.TextSpec(stringResource(R.string.profile_redeem_code_button)),
                modifier = Modifier.fillMaxWidth(),
                enabled = codeInput.value.length > 0 && isEnabled,
                onClick = {
                    onRedeem(AccountAction.RedeemVoucherCode(codeInput.value))
                }
            )
            // The description and the action text are joined by a space, and only the action part
            // is underlined and given the link color.
            val tooltipText = buildAnnotatedString {
                append(stringResource(R.string.profile_redeem_code_tooltip_description))
                append(" ")
                withStyle(SpanStyle(color = ColorLink, textDecoration = TextDecoration.Underline)) {
                    append(stringResource(R.string.profile_redeem_code_tooltip_action))
                }
            }
            // The whole Text is clickable, not just the styled action, and any tap sends
            // ClickHelpSection.
            Text(
                text = tooltipText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable { onRedeem(AccountAction.ClickHelpSection) },
                textAlign = TextAlign.Center,
                minLines = 2,
                style = LocalAppTypography.current.xSmallMedium
            )
        }
    }
}
