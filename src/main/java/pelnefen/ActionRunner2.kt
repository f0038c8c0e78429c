/*
 * Runs one of two deferred UI actions as a no-argument function, picking the branch by kind and
 * casting vm and extra to the types that branch needs; a mismatched pair throws ClassCastException
 * when invoked.
 */
package pelnefen

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quadavex.ssom.common.data.ConsentFlag
import app.navigation.Route
import java.util.HashMap
import kotlin.jvm.internal.Ref

// kind 0 publishes the terms state; any other kind opens the name-horses route for the entry's payment
class ActionRunner2(private val kind:Int, private val vm: Any, private val extra: Any) : Function0<Unit> {
    override fun invoke() {
        when(kind) {
        0 -> {
            val viewModel = vm as PelneFenViewModel
            @Suppress("UNCHECKED_CAST")
            val consentFlags = (extra as Ref.ObjectRef<*>).element as HashMap<String, ConsentFlag>
            val consentGiven = viewModel.consentGiven.value as Boolean
            viewModel.pelneFenState.value = PelneFenState.TermsAccept(consentFlags, consentGiven)
        }
            else -> {
                val navController = vm as NavHostController
                val entry = extra as NavBackStackEntry
                // Popping first makes the new route replace this screen rather than stack on top
                // of it.
                navController.popBackStack()
                val route = Route.QuariLiaRoute
                val arguments = entry.arguments
                val paymentId = arguments?.getString("paymentId")
                val path = route.path.replace("{paymentId}", paymentId ?: "")
                navController.navigate(path)
            }
    }
}
}
