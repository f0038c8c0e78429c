package zenbetor.ui.store

import analytics2.NoOpAnalytics
import android.os.Looper
import androidx.activity.ComponentActivity
import app.account.api.AccountRepositoryImpl
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWrapper
import app.data.prefs.SessionPreferences
import app.discover.StoreGarlaDorViewModel
import app.events.EventBus
import app.navigation.DialogQueue
import app.session.BuildDetailsProvider
import app.session.Environment2
import app.session.EnvironmentProvider
import app.session.PlaySubscriptionOfferProvider
import app.singular.SingularEventStore
import app.singular.SingularEvents
import app.store.GooglePlayBillingWrapper
import app.store.GooglePlayQuadaVexStore
import app.store.SharedPreferencesProductCache
import app.ui.TestSession
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import java.lang.reflect.Proxy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The store as the program's DI builds it (GooglePlayQuadaVexStore over the billing wrapper, the
 * product cache in "store_preferences", the account and session layers) on the game servers
 * stand-in and the Play billing stand-in, with a signed-in account.
 */
class StoreTestApp(val email: String = "rider@example.org", val password: String = "gallop") : AutoCloseable {
    val session = TestSession()
    val servers = StandInServer().start()
    val context = session.context
    val eventBus = EventBus()
    val dialogs = DialogQueue()
    private val scope = MainScope()
    val accountId: Long

    // The application is the billing client's listener and hands its answers to the wrapper
    // (QuadaVexApplication.onBillingSetupFinished / onPurchasesUpdated); this does the same.
    private val application = object : PurchasesUpdatedListener, BillingClientStateListener {
        override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
            wrapper.scope.launch { wrapper.onPurchasesUpdated(result, purchases) }
        }
        override fun onBillingSetupFinished(result: BillingResult) { wrapper.setupEvents.tryEmit(result.responseCode) }
        override fun onBillingServiceDisconnected() { wrapper.setupEvents.tryEmit(-1) }
    }
    private val wrapper: GooglePlayBillingWrapper
    val accounts: AccountRepositoryImpl
    val store: GooglePlayQuadaVexStore
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        PlayBillingStandIn.reset()
        session.environmentManager.updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
        accountId = servers.addAccount(email, password)
        runBlocking { session.repository.authenticateBasic(email, password) }
        accounts = AccountRepositoryImpl(
            session.environmentManager, context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
        )
        wrapper = GooglePlayBillingWrapper(scope, application, PlayBillingStandIn.newClient(context, application))
        store = GooglePlayQuadaVexStore(
            session.environmentManager, scope, SharedPreferencesProductCache(context.getSharedPreferences("store_preferences", 0)),
            wrapper, session.repository, BuildDetailsProvider(context),
            SingularEvents(SingularEventStore(PreferenceDataStoreImpl(session.dataStore))), PlaySubscriptionOfferProvider(),
            eventBus, session.moshi,
        )
    }

    fun storeViewModel() = StoreScreenViewModel(
        session.repository, store, session.environmentManager, themes, accounts, NoOpAnalytics(), eventBus, dialogs, navigator,
    )

    fun garlaDorViewModel() = StoreGarlaDorViewModel(accounts, NoOpAnalytics(), dialogs)

    /** The offers of the store screen, once loaded. */
    fun loadOffers(viewModel: StoreScreenViewModel): StoreScreenUiState {
        viewModel.updateSlider()
        viewModel.viewModelScope.launch { viewModel.refreshStoreItems(includeHorseOffers = true) }
        return await { viewModel.mutableUiState.value.takeIf { !it.isLoadingOffers && it.starRiderOffers.isNotEmpty() } }
    }

    fun offer(state: StoreScreenUiState, productId: String): OfferWrapper =
        (state.starRiderOffers + state.starCoinOffers).first { (it as? OfferWithProduct)?.purchasableOffer?.productId == productId }

    /** Runs the main looper (where Play and the view models answer) until [value] gives a result. */
    fun <T : Any> await(timeoutMillis: Long = 15_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    override fun close() {
        scope.cancel()
        servers.stop()
        session.close()
    }

    companion object {
        val themes = object : EnvironmentProvider {
            override val environment = MutableStateFlow<Environment2>(EnvironmentProvider.DEFAULT_ENVIRONMENT)
        }
        const val MANAGE_SUBSCRIPTIONS = "https://play.example/subscriptions"
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, _ ->
            if (method.name == "getGooglePlayManageSubscriptionsUrl") MANAGE_SUBSCRIPTIONS else null
        } as Navigator
    }
}
