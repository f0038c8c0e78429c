package account

import androidx.compose.runtime.Composable
import app.subscription.ui.PurchaseHistoryContent
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.payments.Payment
import f0.y_2

internal class PrimaryCardLambda(
    private val stateHolder: AccountScreenUiState,
    private val onPaymentClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: y_2) {
        val it: Resource<Pair<Int, List<Payment>>> = stateHolder.purchaseHistory
        // Called as an extension of scope. maybeError is always null here; the payments and the
        // loading-more flag come from stateHolder.
        scope.PurchaseHistoryContent(
            openPurchase = onPaymentClick,
            maybeError = (null),
            paymentsState = it,
            purchaseHistoryLoadingMore = stateHolder.purchaseHistoryLoadingMore,
        )
    }
}
