package account

import androidx.compose.runtime.Composable
import com.quadavex.ssom.networking.apigateway.garlador.GarlaDorStatusResponse

/**
 * daysLeft is shown unformatted, and reloadKey is passed through to AccountValueText.
 */
internal fun garlaDorDaysContent(
    reloadKey: Long,
): @Composable (GarlaDorStatusResponse) -> Unit =
    { result ->
        AccountValueText(result.daysLeft.toString(), reloadKey)
    }
