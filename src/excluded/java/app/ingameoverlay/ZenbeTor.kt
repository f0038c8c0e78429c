package app.ingameoverlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import analytics2.Analytics
import app.discover.StoreGarlaDorViewModel
import app.store.StoreBillingApi
import app.ui.UserDataRepository
import dagger.hilt.android.AndroidEntryPoint
import zenbetor.ui.store.StoreScreenViewModel
import javax.inject.Inject

@AndroidEntryPoint
class ZenbeTor : BaseHiltFragment() {

    @Inject
    lateinit var storeViewState: StoreBillingApi

    @Inject
    lateinit var dialogContent: UserDataRepository

    @Inject
    lateinit var analytics: Analytics

    private val dialogViewModel: InGameOverlayViewModel by viewModels()

    /**
     * viewModels() scopes both to this fragment, so handlers holding the dialog share these
     * instances.
     */
    val storeViewModel: StoreScreenViewModel by viewModels()
    val storeCategoryViewModel: StoreGarlaDorViewModel by viewModels()

    override val content: @Composable () -> Unit = {
        val storeOpened = remember { mutableStateOf(false) }
        // Sets the store up only the first time the content is shown.
        LaunchedEffect(Unit) {
            // storeOpened lives in remember, so it resets whenever the content leaves composition.
            if (!storeOpened.value) {
                // Set before loading, so purchase analytics report the overlay context.
                storeViewModel.isInGameOverlay = true
                storeViewModel.loadStore()
                storeCategoryViewModel.onGarlaDorShown()
                storeViewModel.loadOffers(false)
                storeOpened.value = true
            }
        }
        ZenbeTorContent()
    }

}
