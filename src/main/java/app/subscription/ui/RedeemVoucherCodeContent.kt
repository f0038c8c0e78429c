package app.subscription.ui

import account.AccountAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.ui2.Resource
import app.errors.NoConnectivityException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailureCode
import unnamed.Singletons
import com.quadavex.ssom.R

/**
 * The voucher card's body: the note that an unverified account cannot redeem, the code field, and
 * the redeem button, which a spinner replaces while a code is checked, a refused code's reason, and
 * the help link.
 */
@Composable
fun RedeemVoucherCodeContent(
    showAlert: Boolean,
    isEnabled: Boolean,
    redeemVoucherCodeState: Resource<Boolean>,
    onAction: (AccountAction) -> Unit,
    voucherCode: MutableState<String>,
) {
    if (showAlert && !isEnabled) {
        Text(stringResource(R.string.profile_redeem_code_verification_alert), color = WarningColors.textPrimary, style = Singletons.primary.current.xSmallMedium)
    }
    OutlinedTextField(
        value = voucherCode.value,
        onValueChange = { voucherCode.value = it },
        enabled = isEnabled,
        singleLine = true,
        label = { Text(stringResource(R.string.profile_redeem_code_hint)) },
    )
    // A refused code shows its own reason.
    (redeemVoucherCodeState as? Resource.Failure)?.let {
        Text(stringResource(redeemErrorRes(it.exception)), color = WarningColors.errorTextColor, style = Singletons.primary.current.xSmallMedium)
    }
    if (redeemVoucherCodeState is Resource.Loading) {
        CircularProgressIndicator(Modifier.padding(top = 8.dp))
    } else {
        LabelComponents.renderText(
            text = stringResource(R.string.profile_redeem_code_button),
            modifier = Modifier.padding(top = 8.dp),
            style = ButtonStyle.Secondary,
            enabled = isEnabled && voucherCode.value.isNotBlank(),
            onClick = { onAction(AccountAction.RedeemVoucherCode(voucherCode.value.trim())) },
        )
    }
    Text(
        stringResource(R.string.profile_redeem_code_tooltip_description) + " " + stringResource(R.string.profile_redeem_code_tooltip_action),
        Modifier.padding(top = 4.dp).clickable { onAction(AccountAction.ClickHelpSection) },
        color = WarningColors.link,
        style = Singletons.primary.current.xSmallMedium,
    )
}

private fun redeemErrorRes(e: Exception): Int = when {
    e is NoConnectivityException -> R.string.common_error_no_internet
    e !is RedeemOfferFailedException -> R.string.common_error_title
    else -> when (e.errorCode) {
        null -> R.string.common_error_title
        RedeemOfferFailureCode.CODE_NOT_FOUND -> R.string.profile_redeem_code_error_code_not_found
        RedeemOfferFailureCode.CUSTOMER_NOT_FOUND -> R.string.profile_redeem_code_error_customer_not_found
        RedeemOfferFailureCode.CODE_ALREADY_REDEEMED -> R.string.profile_redeem_code_error_already_redeemed
        RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER -> R.string.profile_redeem_code_error_already_redeemed_by_customer
        RedeemOfferFailureCode.CODE_EXPIRED -> R.string.profile_redeem_code_error_code_expired
        RedeemOfferFailureCode.CODE_VALIDATION_FAILED -> R.string.profile_redeem_code_error_code_validation_fail
        RedeemOfferFailureCode.TOO_MANY_ATTEMPTS -> R.string.profile_redeem_code_error_code_too_many_attempts
        RedeemOfferFailureCode.COOLDOWN -> R.string.profile_redeem_code_error_code_cooldown
    }
}
