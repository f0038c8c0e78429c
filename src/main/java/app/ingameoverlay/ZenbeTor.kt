/*
 * Hosts the in-game store as a Hilt fragment whose Compose content is a full-screen dialog. The
 * store screen and GarlaDor view models are public so StoreActionHandler, DismissAnalyticsAction
 * and the offer panel reach them, and the analytics, through this fragment. A setup step runs when
 * the content is first composed; after that UI state flows from the view models into StoreScreen,
 * and user events return through StoreActionHandler.
 */
package app.ingameoverlay

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.viewModels
import analytics2.Analytics
import app.discover.StoreGarlaDorUiState
import app.discover.StoreGarlaDorViewModel
import app.store.StoreBillingApi
import app.theme2.appTheme
import app.ui.UserDataRepository
import app.ui.label.CloseIconButton
import dagger.hilt.android.AndroidEntryPoint
import zenbetor.ui.store.StoreScreen
import zenbetor.ui.store.StoreScreenUiState
import zenbetor.ui.store.StoreScreenViewModel
import zenbetor.ui.store.refreshStoreItems
import zenbetor.ui.store.showPurchaseSuccess
import zenbetor.ui.store.updateSlider
import javax.inject.Inject

@AndroidEntryPoint
class ZenbeTor : BaseHiltFragment() {

    @Inject
    lateinit var storeViewState: StoreBillingApi

    @Inject
    lateinit var dialogContent: UserDataRepository

    @Inject
    lateinit var analytics: Analytics

    /**
     * Its storeState holds the completed purchase; a non-null value shows the success overlay and
     * changes what the close button does.
     */
    private val dialogViewModel: InGameOverlayViewModel by viewModels()

    val storeViewModel: StoreScreenViewModel by viewModels()
    val storeCategoryViewModel: StoreGarlaDorViewModel by viewModels()

    val content: @Composable () -> Unit = {
        val storeOpened = remember { mutableStateOf(false) }
        // Sets the store up only the first time the content is shown.
        LaunchedEffect(Unit) {
            if (!storeOpened.value) {
                storeViewModel.additionalInfoEnabled = true
                storeViewModel.updateSlider()
                storeCategoryViewModel.refreshGarlaDorData()
                storeViewModel.refreshStoreItems(false)
                storeOpened.value = true
            }
        }
        ZenbeTorContent()
    }

    /** The dialog's content, in the app's theme. */
    override fun createContent(): ComposableLambda = composableLambdaInstance(-2067485960, true) @Composable {
        appTheme(false) { content() }
    }

    /**
     * The store over the game: the store screen with its close button in a full-screen dialog, the
     * offer panel sliding up from below while an offer's details are set, and the purchase success
     * overlay once a purchase completes. Closing first closes that overlay.
     */
    @Composable
    private fun ZenbeTorContent() {
        // Draws nothing when no Activity hosts the composition, since purchases and the offer
        // panel need one.
        val activity = LocalActivity.current ?: return
        val context = LocalContext.current
        val uiState by storeViewModel.combinedScreenState.collectAsState(StoreScreenUiState())
        val garlaDorUiState by storeCategoryViewModel.screenStateFlow.collectAsState(StoreGarlaDorUiState())
        val completed by dialogViewModel.storeState.collectAsState()
        // Kept as State, not delegated, so the offer panel receives the holder and reads the
        // current offer itself.
        val offerState = storeViewModel.offerDetailFlow.collectAsState()
        // Keyed on this fragment so one action survives recomposition; it is both the dialog's
        // dismiss request and the success overlay's close.
        val onDismiss = remember(this) { DismissAnalyticsAction(this) }
        // Back press and outside taps cannot close it, leaving the close button and the success
        // overlay; default platform width is off so it fills the screen.
        Dialog(onDismiss, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize()) {
                val onAction = remember(this@ZenbeTor, context, activity) { StoreActionHandler(this@ZenbeTor, context, activity) }
                StoreScreen(uiState, garlaDorUiState, Modifier.fillMaxSize(), 0.dp, onAction)
                CloseIconButton(isReady = false) {
                    // After a purchase storeState is non-null, so one tap clears it and hides the
                    // success overlay; the next tap, with it null, tracks the dismiss event and
                    // closes the dialog.
                    if (dialogViewModel.storeState.value != null) dialogViewModel.storeState.value = null else onDismiss()
                }
                // Shown exactly while an offer is set; the slide offset equals the full height, so
                // the panel enters from and leaves below the bottom edge over 300 ms.
                AnimatedVisibility(
                    visible = offerState.value != null,
                    modifier = Modifier.fillMaxSize(),
                    enter = slideInVertically(tween(durationMillis = 300, easing = FastOutSlowInEasing)) { it },
                    exit = slideOutVertically(tween(durationMillis = 300)) { it },
                ) {
                    val panel = remember(activity, offerState) { AnimatedStoreContent(activity, offerState, this@ZenbeTor) }
                    with(panel) { Content() }
                }
                // Drawn last in the Box, so the success overlay sits above the store, close button
                // and panel.
                completed?.let {
                    showPurchaseSuccess(
                        it.productName, it.amount, it.currency, it.offerType, it.hasHorses, it.isDoubleStarCoins, true, null,
                        it.renewalText, {}, onDismiss,
                    )
                }
            }
        }
    }
}
