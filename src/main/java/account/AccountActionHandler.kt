/*
 * Turns each account screen action into work on AccountScreenViewModel. That work is analytics
 * tracking, opening external URLs, asking the lobby for another screen, or launching coroutines in
 * the view model's scope. The handler is itself an (AccountAction) -> Unit, so it can be passed
 * straight in as the callback the account composables take. Members such as navigator, trackEvent
 * and the state holders are reached through with(viewModel).
 */
package account

import analytics2.Destination
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import app.dialog.DialogState
import app.navigation.Route
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AccountActionHandler(
    private val viewModel: AccountScreenViewModel,
    private val urlOpener: UriHandler,
    private val onEvent: (LobbyAction) -> Unit
) : (AccountAction) -> Unit {
    /**
     * with(viewModel) makes the view model the receiver, so bare names like trackEvent, navigator,
     * activeSubscriptionId and refreshPurchases resolve to its members. The when covers the sealed
     * class exhaustively, so adding a new AccountAction subclass needs a new branch here.
     */
    override fun invoke(action: AccountAction): Unit = with(viewModel) {
        when (action) {
            is AccountAction.ClickEditPassword -> {
                trackEvent(Destination.Action.AccountAction.EditPassword)
                urlOpener.openUri(navigator.forgotAccountUrl())
            }

            is AccountAction.ClickEditServer -> {
                trackEvent(Destination.Action.AccountAction.EditServer)
                // Changing the server opens an in-app screen requested from the lobby, not an
                // external URL.
                onEvent(LobbyAction.RequestScreen(Route.AccountChangeServerRoute))
            }

            is AccountAction.CancelSubscription -> {
                // Only a confirmed request launches the cancel continuation. An unconfirmed
                // request with a non-null id stores that id and sets refreshing. With a null id
                // the state is left untouched.
                if (action.confirm) {
                    viewModelScope.launch {
                        CancelSubscriptionContinuation(viewModel)(this)
                    }
                } else {
                    action.subscriptionId?.let {
                        activeSubscriptionId.value = it
                        refreshing.value = true
                    }
                }
            }

            is AccountAction.DismissCancelSubscriptionDialog -> {
                // Undoes the unconfirmed cancel branch above by clearing the stored id and the
                // refreshing flag.
                activeSubscriptionId.value = null
                refreshing.value = false
            }

            is AccountAction.ClickVerifyAccount -> {
                trackEvent(Destination.Action.AccountAction.VerifyAccount)
                val errorDialogState = DialogState.VerificationDialog(
                    R.string.verification_email_alert_oops_title,
                    R.string.verification_email_alert_oops_message,
                    R.drawable.img_verify_girlie_hold,
                )

                viewModelScope.launch {
                    // A failed request shows the fixed oops dialog built above.
                    RequestVerifyEmailLambda(viewModel, errorDialogState)(this)
                }
            }

            is AccountAction.ClickLogout -> {
                viewModelScope.launch {
                    PerformLogoutContinuation(viewModel)(this)
                }
            }

            is AccountAction.DeleteAccount -> {
                trackEvent(Destination.Action.AccountAction.DeleteAccount)
                urlOpener.openUri(navigator.deleteAccountUrl)
            }

            is AccountAction.ClickGoToShop -> {
                trackEvent(Destination.Action.AccountAction.GoToShop)
                onEvent(LobbyAction.RequestScreen(Route.ShopRoute))
            }

            is AccountAction.ClickHelpSection -> {
                urlOpener.openUri(navigator.redeemCodeHelpUrl)
            }

            is AccountAction.RedeemVoucherCode -> {
                viewModelScope.launch {
                    RedeemVoucherCodeContinuation(viewModel, action.code)(this)
                }
            }

            is AccountAction.RetryLoadPurchases -> {
                // A retry restarts paging at page 0 instead of repeating the last page asked for.
                refreshPurchases(0)
            }

            is AccountAction.LoadMorePurchases -> {
                // Marks loading before asking for the next page. For example, with pageIndex at 2
                // this requests page 3.
                purchasesLoading.value = true
                refreshPurchases(pageIndex.value + 1)
            }

            is AccountAction.RetryLoadSubscriptionHistory -> {
                // Because this runs in viewModelScope, the reload is cancelled when the view model
                // is cleared.
                viewModelScope.launch {
                    refreshSubscriptions()
                }
            }
        }
    }
}
