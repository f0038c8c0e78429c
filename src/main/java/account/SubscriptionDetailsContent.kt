package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.shop.ui.ErrorMessage
import app.theme2.WarningColors
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.Vendor
import unnamed.Singletons

/**
 * The subscription section's body: each subscription's offer and state, or the no-subscription
 * note. An active subscription bought on the web (Adyen; store ones are cancelled in their store)
 * has the cancel link, which starts the two-step cancel.
 */
@Composable
fun SubscriptionDetailsContent(state: AccountScreenUiState, onEvent: (AccountAction) -> Unit) {
    when (val history = state.subscriptionHistory) {
        is Resource.Data -> {
            if (history.data.subscriptions.isEmpty()) {
                Text(stringResource(R.string.profile_manage_no_subscription), color = WarningColors.textPrimary, style = Singletons.primary.current.smallMedium)
            }
            history.data.subscriptions.forEach { subscription ->
                Text(
                    stringResource(R.string.profile_subscription_item, subscription.offerDescription, subscription.status.value),
                    color = WarningColors.textPrimary,
                    style = Singletons.primary.current.smallMedium,
                )
                if (subscription.vendor == Vendor.ADYEN && subscription.status == SubscriptionState.ACTIVE) {
                    Text(
                        stringResource(R.string.cancel_subscription_cancel),
                        Modifier.padding(top = 4.dp).clickable { onEvent(AccountAction.CancelSubscription(false, subscription.subscriptionId)) },
                        color = WarningColors.link,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
        is Resource.Failure -> ErrorMessage(onClick = { onEvent(AccountAction.RetryLoadSubscriptionHistory) })
        is Resource.Loading -> CircularProgressIndicator(Modifier.padding(8.dp))
        is Resource.None -> Unit
    }
}
