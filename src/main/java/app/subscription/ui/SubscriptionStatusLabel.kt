/*
 * Renders an uppercased subscription label and, when a state is given, a coloured status badge.
 * Both Texts are emitted without a wrapper, so the caller's layout decides how they are arranged.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors.surfaceSelected as activeStatusBackground
import app.theme2.WarningColors.Success as activeStatusBorder
import app.theme2.WarningColors.Success as activeStatusText
import app.theme2.WarningColors.Error as red5
import app.theme2.WarningColors.surface as red8
import app.theme2.WarningColors.information as yellow3
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import unnamed.Singletons.primary as LocalTypography
import java.util.Locale

@Composable
fun SubscriptionStatusLabel(label: String, subscriptionState: SubscriptionState?) {
    // uppercase() with no locale argument is locale-invariant, unlike the badge text below, which
    // capitalises with the default locale.
    Text(
        text = label.uppercase(),
        style = LocalTypography.current.xxSmallSemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    // A null state shows only the label.
    if (subscriptionState != null) {
        // ACTIVE and CANCELLED use translated strings. Any other state shows its raw value with
        // the first character capitalised, so a value of "paused" would read "Paused".
        val displayState = when (subscriptionState) {
            SubscriptionState.ACTIVE -> stringResource(R.string.profile_manage_subscription_status_active)
            SubscriptionState.CANCELLED -> stringResource(R.string.profile_payment_history_status_cancelled)
            else -> subscriptionState.value.replaceFirstChar { it.uppercase(Locale.getDefault()) }
        }
        // Only ACTIVE gets its own colours; CANCELLED and every other state share the same text,
        // background and border colours.
        val textColor = when (subscriptionState) {
            SubscriptionState.ACTIVE -> activeStatusText
            else -> yellow3
        }
        val backgroundColor = when (subscriptionState) {
            SubscriptionState.ACTIVE -> activeStatusBackground
            else -> red8
        }
        val borderColor = when (subscriptionState) {
            SubscriptionState.ACTIVE -> activeStatusBorder
            else -> red5
        }

        // Background comes before border and padding, so the 4dp horizontal and 2dp vertical
        // padding sits inside both the fill and the 1dp border.
        Text(
            text = displayState,
            style = LocalTypography.current.xxSmallBold,
            color = textColor,
            modifier = Modifier
                .background(
                    backgroundColor,
                    RoundedCornerShape(4.dp)
                )
                .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp)
        )
    }
}
