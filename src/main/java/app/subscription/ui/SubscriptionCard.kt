/*
 * Renders one subscription entry as a panel with the card background colour, no outer padding and
 * 12 dp by 8 dp inner padding, and hands all content to SubscriptionCardContent. Nullable inputs
 * are normalised before forwarding: a null modifier becomes the empty Modifier, a null onClick
 * becomes a no-op, and a null code becomes an empty label.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.drawPanel
import app.theme2.WarningColors.cardBackground as CardBackground
import com.quadavex.ssom.networking.apigateway.subscription.RenewalPrice
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.Vendor

@Composable
fun SubscriptionCard(
	description: String,
	modifier: Modifier? = Modifier,
	isEnabled: Boolean = false,
	showAlert: Boolean = false,
	state: SubscriptionState?,
	price: RenewalPrice? = null,
	label: String? = null,
	highlighted: Boolean = true,
	renewalPeriod: Int,
	code: String? = "",
	vendor: Vendor? = null,
	count: Int?,
	active: Boolean = true,
	title: String?,
	onClick: (() -> Unit)? = {},
) {
	// Arguments are forwarded under different names. For example, isEnabled becomes inGracePeriod,
	// showAlert becomes autoRenew, highlighted becomes renewable, label becomes renewalPeriod,
	// renewalPeriod becomes position, count becomes icon and active becomes expanded. Read
	// SubscriptionCardContent's parameter names when tracing behaviour.
	drawPanel(
		modifier = modifier ?: Modifier,
		color = CardBackground,
		padding = PaddingValues(0.dp),
		contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
		content = {
			SubscriptionCardContent(
				expanded = active,
				icon = count,
				inGracePeriod = isEnabled,
				autoRenew = showAlert,
				subscriptionState = state,
				title = description,
				renewalPrice = price,
				renewable = highlighted,
				renewalPeriod = label,
				vendor = vendor,
				onAction = onClick ?: {},
				position = renewalPeriod,
				label = code.orEmpty(),
			)(this)
		},
	)
}
