/*
 * Holds the state the account screen renders, as one immutable data class. Each field has a
 * default, so a bare AccountScreenUiState() is a complete state before any data arrives. Plain
 * values hold local facts, and Resource fields hold results that are loaded separately.
 */
package account

import app.ui2.Resource
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import com.quadavex.ssom.common.data.ServerInfo
import com.quadavex.ssom.networking.apigateway.payments.Payment
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse
import java.util.Date

/**
 * Every Resource field starts as Resource.None, so the UI can tell "not requested yet" apart from
 * Loading, Data or Failure. purchaseHistory pairs an Int with the payment list, while
 * purchaseTotalCount is kept as its own field.
 */
data class AccountScreenUiState(
    val playerName: String = "",
    val playerType: PlayerTypeOutputCode? = null,
    val limitedAccountDeletionDate: Date? = null,
    val starRiderStatus: Resource<PlayerTypeOutputCode> = Resource.None(),
    val starCoinsAmount: Resource<StarCoinsResponse> = Resource.None(),
    val garlaDorDays: Resource<GarlaDorStatusResponse> = Resource.None(),
    val hasHorsesToClaim: Boolean = false,
    val purchaseHistory: Resource<Pair<Int, List<Payment>>> = Resource.None(),
    val purchaseHistoryLoadingMore: Boolean = false,
    val subscriptionHistory: Resource<SubscriptionsResponse> = Resource.None(),
    val purchaseTotalCount: Int = 0,
    val redeemVoucherCodeState: Resource<Boolean> = Resource.None(),
    val redeemButtonEnabled: Boolean = false,
    val email: String = "",
    val isEmailHashed: Boolean = false,
    val parentEmail: String? = null,
    val isMinor: Boolean = false,
    val emailVerified: Boolean = false,
    val password: String = "********",
    val server: ServerInfo? = null,
    val logoutCompleted: Boolean = false,
)
