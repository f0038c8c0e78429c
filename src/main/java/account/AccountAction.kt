/*
 * Lists every user action the account screen can raise. The handler switches over these. Most
 * cases carry no data; the voucher code and the subscription cancel request carry their inputs
 * with them.
 */
package account

sealed class AccountAction {
    data object ClickEditPassword : AccountAction()
    data object ClickLogout : AccountAction()
    data object DeleteAccount : AccountAction()
    data object ClickVerifyAccount : AccountAction()
    data object ClickEditServer : AccountAction()
    data object ClickGoToShop : AccountAction()
    data object ClickHelpSection : AccountAction()
    data class RedeemVoucherCode(val code: String) : AccountAction()
    data object RetryLoadPurchases : AccountAction()
    data object LoadMorePurchases : AccountAction()
    data object RetryLoadSubscriptionHistory : AccountAction()
    /**
     * Whether the user confirmed picks the branch in the handler, and subscriptionId may be null.
     */
    data class CancelSubscription(val confirm: Boolean, val subscriptionId: String?) : AccountAction()
    data object DismissCancelSubscriptionDialog : AccountAction()
}
