/*
 * Shows the voucher-redemption panel: a labeled panel with a gift icon that wraps RedeemCodeCard.
 * RedeemCodeCard receives the alert and enabled flags, the current redeem state, the action
 * callback and the code input. The entered code is remembered state owned here, so it survives
 * recomposition but is lost when this composable leaves the composition.
 */
package app.subscription.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import app.card.drawLabeledPanel
import app.theme2.WarningColors.panelColor as LabeledPanelBackground
import account.AccountAction
import androidx.compose.foundation.layout.padding
import app.ui2.Resource

@Composable
fun RedeemVoucherCode(
	showAlert: Boolean,
	redeemVoucherCodeState: Resource<Boolean>,
	modifier: Modifier = Modifier,
	isEnabled: Boolean,
	onAction: (AccountAction) -> Unit,
) {
	// The input starts empty, and RedeemCodeCard receives the MutableState itself rather than its
	// current value.
	val voucherCode = remember { mutableStateOf("") }
	// The fixed 263 dp width is applied before the caller's modifier, and animateContentSize comes
	// last so that content size changes animate. RedeemCodeCard(...) returns a function, which is
	// then applied to the content lambda's receiver.
	drawLabeledPanel(
		text = stringResource(R.string.profile_redeem_code_title),
		iconRes = R.drawable.ic_gift,
		modifier = Modifier.width(263.dp).then(modifier).animateContentSize(),
		color = LabeledPanelBackground,
		// RedeemCodeCard scrolls its own column, which needs a bounded height inside the account
		// screen's scrolling column.
		contentModifier = Modifier.heightIn(max = 320.dp).padding(PaddingValues(start = 6.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)),
		content = {
			RedeemCodeCard(
				showAlert = showAlert,
				isEnabled = isEnabled,
				redeemState = redeemVoucherCodeState,
				onRedeem = onAction,
				codeInput = voucherCode,
			)(this)
		},
	)
}
