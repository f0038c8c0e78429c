/*
 * Renders SubscriptionsContent from the subscription history Resource held in stateHolder and
 * sends each AccountAction it raises to onSubscribe. The Resource is passed on unchanged, so
 * SubscriptionsContent decides how to show its state.
 */
package account

import androidx.compose.runtime.Composable
import app.subscription.ui.SubscriptionsContent
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse
import androidx.compose.foundation.layout.ColumnScope
import app.ui2.Resource

internal class SubscriptionContainerLambda(
    private val stateHolder: AccountScreenUiState, private val onSubscribe: (AccountAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val it: Resource<SubscriptionsResponse> = stateHolder.subscriptionHistory
        SubscriptionsContent(
            onAction = onSubscribe,
            response = it,
        )
    }
}
