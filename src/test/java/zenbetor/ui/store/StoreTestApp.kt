package zenbetor.ui.store

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.consent.flag.OfferWithProduct
import app.consent.flag.OfferWrapper
import app.discover.StoreGarlaDorViewModel
import app.ingameoverlay.InGameOverlayViewModel
import com.quadavex.ssom.game.offMain
import com.quadavex.ssom.standin.billing.PlayBillingStandIn
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.ProgramGraph

/**
 * The store from the program's graph (ViewModelMapFactory's store view models over
 * GooglePlayQuadaVexStore, its billing wrapper and the application as the billing client's
 * listener) on the game servers stand-in, with a signed-in account. Tests that use it bind the
 * billing client to the Play billing stand-in with ShadowBillingClientBuilder.
 */
class StoreTestApp(val email: String = "rider@example.org", val password: String = "gallop") : AutoCloseable {
    val program = ProgramGraph()
    val servers = program.servers
    val dialogs = program.graph.dialogQueue.get()
    val store = program.graph.quadaVexStore.get()
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        signIn(email, password)
    }

    /** Registers [email] on the stand-in and signs it in through the app's auth service. */
    fun signIn(email: String, password: String) {
        servers.addAccount(email, password)
        offMain { program.app.authService.authenticateBasic(email, password) }
    }

    fun storeViewModel() = program.viewModels.storeGlobalProvider.get() as StoreScreenViewModel

    fun garlaDorViewModel() = program.viewModels.storeCategoryProvider.get() as StoreGarlaDorViewModel

    fun overlay() = program.viewModels.inGameOverlayProvider.get() as InGameOverlayViewModel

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
        program.close()
        PlayBillingStandIn.reset()
    }
}
