package account

import analytics2.NoOpAnalytics
import android.os.Looper
import androidx.compose.ui.platform.UriHandler
import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import app.consent.CommunicationPreferencesViewModel
import app.dialog.DialogState
import launch.LaunchTrackerImpl
import app.download.ServerDataRepositoryImpl
import app.navigation.DialogQueue
import app.session.BuildDetailsProvider
import app.ui.TestSession
import app.ui.changepassword.ChangePasswordViewModel
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailureCode
import com.quadavex.ssom.standin.Payment
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.Subscription
import com.quadavex.ssom.standin.Voucher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lobby.changeserver.ChangeServerViewModel
import lobby.changeserver.ServerChangeState
import lobby.changeserver.onServerSelected
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account area's view models as ViewModelMapFactory builds them, over the app's repositories
 * and network stack on the stand-in servers (the "local" environment), signed in as a player.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val session = TestSession()
    private val servers = StandInServer().start()
    private val account = servers.state.run { addAccount("ada@example.org", "saddle-up", 25, "SE").let { id -> accounts.first { it.id == id } } }
    private val accounts = AccountRepositoryImpl(
        session.environmentManager, session.context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
    )
    private val serverData = ServerDataRepositoryImpl(session.environmentManager, BuildDetailsProvider(session.context), session.moshi)
    private val dialogs = DialogQueue()
    private val navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, _ -> "https://nav.example/${method.name}" } as Navigator
    private val opened = mutableListOf<String>()
    private val uriHandler = object : UriHandler { override fun openUri(uri: String) { opened += uri } }
    private val vm by lazy {
        AccountScreenViewModel(session.repository, accounts, session.environmentManager, serverData, NoOpAnalytics(), navigator, dialogs)
    }
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
        runBlocking { session.repository.authenticateBasic("ada@example.org", "saddle-up") }
    }

    @After fun stop() {
        scope.cancel()
        servers.stop()
        session.close()
    }

    private fun await(what: String, info: () -> Any? = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what ${info()}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun act(action: AccountAction) = vm.onAccountEvent(action, uriHandler) {}

    @Test
    fun accountStatusShowsTheSignedInPlayer() {
        var state = AccountScreenUiState()
        scope.launch { vm.combinedState.collect { state = it } }
        vm.refreshData()
        await("status") { state.starCoinsAmount is Resource.Data && state.garlaDorDays is Resource.Data && state.server != null }
        assertEquals("ada@example.org", state.email)
        assertEquals(account.starCoins, (state.starCoinsAmount as Resource.Data).data.balance)
        assertEquals(servers.state.servers.first { it.id == account.serverId }.id, state.server!!.id)
    }

    @Test
    fun aGoodVoucherShowsTheSuccessDialogAndABadOneItsOwnFailure() {
        servers.state.vouchers["GIFT-1"] = Voucher("GIFT-1", 200, 0, 1, null)
        act(AccountAction.RedeemVoucherCode("GIFT-1"))
        await("redeemed") { vm.starCoinsState.value == Resource.Data(true) }
        assertTrue(dialogs.state.value is DialogState.RedeemSuccess)

        act(AccountAction.RedeemVoucherCode("NO-SUCH"))
        await("refused") { vm.starCoinsState.value is Resource.Failure }
        val failure = (vm.starCoinsState.value as Resource.Failure).exception as RedeemOfferFailedException
        assertEquals(RedeemOfferFailureCode.CODE_NOT_FOUND, failure.errorCode)
    }

    @Test
    fun purchaseHistoryLoadsTenAPageAndMore() {
        val offer = servers.state.offers.first()
        repeat(12) { account.payments += Payment(it.toLong(), offer, "token-$it", 1_000L + it, false) }
        act(AccountAction.RetryLoadPurchases)
        await("first page") { (vm.purchases.value as? Resource.Data)?.data?.second?.size == 10 }
        assertEquals(12, (vm.purchases.value as Resource.Data).data.first)
        act(AccountAction.LoadMorePurchases)
        await("second page") { (vm.purchases.value as? Resource.Data)?.data?.second?.size == 12 }
        assertFalse(vm.purchasesLoading.value)
    }

    @Test
    fun aSubscriptionIsCancelledInTwoStepsAndTheListRefreshes() {
        val offer = servers.state.offers.first { it.starRiderDays == 30 }
        account.subscriptions += Subscription("sub-1", offer, "token", "com.quadavex.ssom", servers.state.now() + 86_400_000L)
        act(AccountAction.RetryLoadSubscriptionHistory)
        await("list") { (vm.garlaDorState.value as? Resource.Data)?.data?.subscriptions?.size == 1 }

        act(AccountAction.CancelSubscription(confirm = false, subscriptionId = "sub-1"))
        assertTrue(vm.refreshing.value)
        act(AccountAction.CancelSubscription(confirm = true, subscriptionId = null))
        await("cancelled") { account.subscriptions[0].status == "cancelled" && vm.activeSubscriptionId.value == null }
        await("refreshed") { (vm.garlaDorState.value as? Resource.Data)?.data?.subscriptions?.single()?.status?.name?.lowercase() == "cancelled" }
        assertFalse(vm.refreshing.value)
    }

    @Test
    fun theVerificationEmailIsSentThenCoolsDown() {
        account.verifySentAt = 0
        act(AccountAction.ClickVerifyAccount)
        await("sent") { (dialogs.state.value as? DialogState.VerificationDialog)?.title == R.string.verification_email_alert_title }
        dialogs.dismiss()
        act(AccountAction.ClickVerifyAccount)
        await("cooldown") { (dialogs.state.value as? DialogState.VerificationDialog)?.title == R.string.verification_email_alert_timeout_title }
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val passwords = ChangePasswordViewModel(accounts, dialogs)
        passwords.onChangePasswordClicked("saddle-down", "gallop-on")
        await("refused") { dialogs.state.value != null && !passwords.loading.value }
        assertEquals(R.string.change_password_error_invalid_current_password, (dialogs.state.value as DialogState.SnackBarError).messageRes)

        passwords.onChangePasswordClicked("saddle-up", "gallop-on")
        await("changed") { passwords.success.value }
        assertEquals("gallop-on", account.password)
    }

    @Test
    fun theServerChangesAfterConfirmingAndTheCooldownIsShown() {
        val change = ChangeServerViewModel(serverData, session.repository, dialogs, session.moshi, NoOpAnalytics())
        runBlocking { serverData.fetchSession() }
        change.loadServers()
        await("list") { change.servers.value is ServerChangeState.SelectServerState }
        val target = (change.servers.value as ServerChangeState.SelectServerState).servers.first { it.id != account.serverId }

        change.onServerSelected(target, false)
        await("confirm") { change.servers.value is ServerChangeState.ConfirmServerChangeState }
        change.onServerSelected(target, true)
        await("moved", { change.servers.value }) { change.servers.value is ServerChangeState.ServerChangedState && !change.isLoading.value }
        assertEquals(target.id, account.serverId)

        val back = (change.servers.value as ServerChangeState.ServerChangedState).newServer
        val other = servers.state.servers.first { it.id != back.id && it.online }
        change.onServerSelected(back.copy(id = other.id), true)
        await("cooldown") { change.servers.value == ServerChangeState.ErrorState(R.string.change_server_error_cannot_move_often) }
    }

    @Test
    fun communicationPreferencesAreReadAndSaved() {
        val consent = CommunicationPreferencesViewModel(LaunchTrackerImpl(session.environmentManager, NoOpAnalytics()), navigator, NoOpAnalytics())
        consent.fetchConsentFlags()
        await("read", { consent.statusFlow.value }) { (consent.statusFlow.value as? Resource.Data)?.data?.size == servers.state.consentFlags.size }
        val flag = (consent.statusFlow.value as Resource.Data).data.first { it.key == "newsletter_email" }
        consent.updateConsentFlag(flag.copy(isChecked = true))
        await("edited") { consent.hasChangesFlow.value }
        consent.saveConsentFlags()
        await("saved") { account.consents["newsletter_email"]?.value == true && !consent.hasChangesFlow.value }
    }

    @Test
    fun logOutClearsTheCredentials() {
        assertTrue(session.repository.isLoggedIn())
        act(AccountAction.ClickLogout)
        await("logged out") { !session.repository.isLoggedIn() && session.repository.credentialsFlow.value == null }
    }

    @Test
    fun passwordDeleteAndHelpLinksOpenWhatTheNavigatorGives() {
        act(AccountAction.ClickEditPassword)
        act(AccountAction.DeleteAccount)
        act(AccountAction.ClickHelpSection)
        assertEquals(
            listOf("https://nav.example/forgotAccountUrl", "https://nav.example/getDeleteAccountUrl", "https://nav.example/getRedeemCodeHelpUrl"),
            opened,
        )
    }
}
