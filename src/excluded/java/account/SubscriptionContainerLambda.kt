package account

import androidx.compose.runtime.Composable
import app.subscription.ui.SubscriptionsContent
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse
import f0.y_2
import app.ui2.Resource

internal class SubscriptionContainerLambda(
    private val stateHolder: AccountScreenUiState, private val onSubscribe: (Subscription) -> Unit,
) {
    @Composable
    operator fun invoke(scope: y_2) {
        val it: Resource<SubscriptionsResponse> = stateHolder.subscriptionHistory
        // The whole Resource is passed on rather than its data, so SubscriptionsContent receives
        // every state of it.
        SubscriptionsContent(
            openInformational = onSubscribe,
            subscriptions = it,
        )
    }
}
