/*
 * Reads the purchase details from the back stack entry's arguments and shows the purchase success
 * screen with them, with dismiss and close wired to navigation.
 */
package lobby

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Route
import zenbetor.ui.store.showPurchaseSuccess

@Composable
internal fun PurchaseRouteContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry
) {
    // With no arguments bundle, each value falls back to an empty string, 0.0 or false.
    val arguments = backStackEntry.arguments
    val product = arguments?.getString("product") ?: ""
    val amount = arguments?.getFloat("amount")?.toDouble() ?: 0.0
    val currency = arguments?.getString("currency") ?: ""
    val offerType = arguments?.getString("offerType") ?: ""
    val hasHorses = arguments?.getBoolean("hasHorses") ?: false
    val isDoubleStarCoins = arguments?.getBoolean("isDoubleStarCoins") ?: false
    val renewalText = arguments?.getString("renewalText") ?: ""
    val paymentId = arguments?.getString("paymentId") ?: ""
    // The call to action names the horses of this payment.
    val onDismiss = remember<() -> Unit>(navController, backStackEntry) {
        {
            // Pops the success screen first, so going back from the next screen skips it.
            navController.popBackStack()
            navController.navigate(Route.QuariLiaRoute.path.replace("{paymentId}", paymentId))
        }
    }
    val onClose = remember<() -> Unit>(navController) {
        { navController.navigateUp() }
    }
    // Arguments are positional. Here hasHorses comes before isDoubleStarCoins, the reverse of the
    // route's declared order.
    showPurchaseSuccess(
        product,
        amount,
        currency,
        offerType,
        hasHorses,
        isDoubleStarCoins,
        false,
        "",
        renewalText,
        onDismiss,
        onClose
    )
}
