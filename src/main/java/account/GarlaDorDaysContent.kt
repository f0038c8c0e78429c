package account

import androidx.compose.runtime.Composable
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse

/**
 * daysLeft is shown unformatted; reloadKey is not used.
 */
internal fun garlaDorDaysContent(
    reloadKey: Long,
): @Composable (GarlaDorStatusResponse) -> Unit =
    { result ->
        TextLabel(result.daysLeft.toString(), app.theme2.WarningColors.textPrimary)
    }
