package app.subscription.ui

import account.AccountAction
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
import unnamed.Singletons
import com.quadavex.ssom.R

/**
 * The voucher card's body: the note that an unverified account cannot redeem, the code field, and
 * the redeem button, which a spinner replaces while a code is checked.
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
}
