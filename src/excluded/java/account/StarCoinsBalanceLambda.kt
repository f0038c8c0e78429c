package account

import androidx.compose.runtime.Composable
import com.quadavex.ssom.networking.apigateway.starcoins.StarCoinsResponse

/**
 * Shows the balance as text, passing `$id` as the label's text state.
 */
private class StarCoinsBalanceLambda(private val `$id`: Long) {
    @Composable
    operator fun invoke(result: StarCoinsResponse) {
        TextLabel(labelText = result.balance.toString(), textState = `$id`)
    }
}
