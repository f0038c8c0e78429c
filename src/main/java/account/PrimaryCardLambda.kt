/*
 * Renders purchase history inside the caller's ColumnScope, passing on the Resource that holds an
 * Int and a payment list and sending each AccountAction to onPaymentClick.
 */
package account

import androidx.compose.runtime.Composable
import app.subscription.ui.PurchaseHistoryContent
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.payments.Payment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

internal class PrimaryCardLambda(
    private val stateHolder: AccountScreenUiState,
    private val onPaymentClick: (AccountAction) -> Unit,
) {
    /**
     * An empty Modifier is passed, so this call adds no layout modifiers of its own.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val it: Resource<Pair<Int, List<Payment>>> = stateHolder.purchaseHistory
        // Called as an extension of scope; the payments and the loading-more flag come from
        // stateHolder.
        scope.PurchaseHistoryContent(
            onEvent = onPaymentClick,
            modifier = Modifier,
            resource = it,
            showLoadMore = stateHolder.purchaseHistoryLoadingMore,
        )
    }
}
