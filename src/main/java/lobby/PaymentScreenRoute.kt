/*
 * Navigation destination that opens the payment screen for the payment id in the entry's
 * arguments, and pops itself when that screen exits.
 */
package lobby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.naming.LobbyQuariLiaScreen

class PaymentScreenRoute(val navController: NavController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        backStackEntry.let {
            // A missing or non-numeric id, such as "abc", becomes null.
            val paymentId = it.arguments?.getString("paymentId")?.toIntOrNull()
            LobbyQuariLiaScreen(paymentId = paymentId, onExit = { navController.popBackStack() })
        }
    }
}
