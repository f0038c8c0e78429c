package account

import androidx.compose.runtime.Composable
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse

/**
 * Shows the balance as text; `$id` is not used.
 */
private class StarCoinsBalanceLambda(private val `$id`: Long) {
    @Composable
    operator fun invoke(result: StarCoinsResponse) {
        TextLabel(text = result.balance.toString(), color = app.theme2.WarningColors.textPrimary)
    }
}
