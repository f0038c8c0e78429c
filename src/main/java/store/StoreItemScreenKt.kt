/*
 * Shows one store offer as a full-screen panel that slides in from the bottom. The wrapper reads
 * the selected offer from the store view model's flow and passes it down. The inner screen flips a
 * local flag after first composition to start the enter animation. It then hands the offer to
 * showDiscoverCard with two callbacks: one only pops the back stack, and the other buys the offer
 * through the view model and then pops.
 */
package store

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import app.discover.SkuUiState
import app.discover.showDiscoverCard
import app.navhost.LocalNavController
import app.theme2.WarningColors
import zenbetor.ui.store.StoreScreenViewModel

@Composable
fun StoreItemScreenWithViewModel(viewModel: StoreScreenViewModel) {
    val selectedOffer = viewModel.offerDetailFlow.collectAsState()

    StoreItemScreen(selectedOffer.value)
}

@Composable
fun StoreItemScreen(storeActions: SkuUiState?) {
    // Plain remember, not saveable, so the slide-in replays each time the screen enters
    // composition.
    var hasLaunched = remember { androidx.compose.runtime.mutableStateOf(false) }
    // No view model is available in previews.
    val lobbyViewModel: StoreScreenViewModel? =
        if (LocalInspectionMode.current) null else viewModel()
    // With no host activity nothing is shown, since the purchase call needs one.
    val activity = LocalActivity.current ?: return

    // Flipping the flag after the first composition triggers the slide-in.
    LaunchedEffect(Unit) {
        hasLaunched.value = true
    }

    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = hasLaunched.value,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
            initialOffsetY = { it },
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 300),
            targetOffsetY = { it },
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(WarningColors.background),
            contentAlignment = Alignment.TopStart,
        ) {
            val navController = LocalNavController.current
            showDiscoverCard(
                storeActions,
                Modifier,
                { navController.popBackStack() },
                {
                    // In previews the view model is null, so only the back-stack pop runs; the
                    // purchase takes the offer the state was built from.
                    storeActions?.offer?.let {
                        // If the state or its offer is null, no purchase starts, but the screen
                        // still closes.
                        lobbyViewModel?.purchaseProduct(
                            it,
                            activity,
                        )
                    }
                    navController.popBackStack()
                },
            )
        }
    }
}
