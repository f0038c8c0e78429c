/*
 * Shows a membership status line: the player type picks an icon, a localized label and a lifetime
 * flag. The icon, a tinted label and, for lifetime types, a trailing infinity icon are then
 * emitted in that order. Placing the three pieces is left to the enclosing composable.
 */
package account

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.PlayerTypeOutputCode

/**
 * stringResource needs an active composition, so the mapping runs inside the composable invoke.
 */
internal class PlayerTypeLambda(private val tint: Color) {
    @Composable
    operator fun invoke(it: PlayerTypeOutputCode) {
        // This when is an expression with no else, so every PlayerTypeOutputCode needs a branch,
        // and a new value will not compile until one is added. Limited and no-membership share the
        // free icon, trial and subscription share the monthly icon, and the other five use the
        // lifetime icon with isLifetime set.
        val vector: StarRiderStatusData = when (it) {
            PlayerTypeOutputCode.LimitedPlayer -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_free,
                statusText = stringResource(R.string.account_type_membership_limited),
                isLifetime = false,
            )
            PlayerTypeOutputCode.NoMembership -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_free,
                statusText = stringResource(R.string.account_type_no_membership),
                isLifetime = false,
            )
            PlayerTypeOutputCode.FreeStarRider -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_monthly,
                statusText = stringResource(R.string.account_type_trial),
                isLifetime = false,
            )
            PlayerTypeOutputCode.PayingStarRider -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_monthly,
                statusText = stringResource(R.string.account_type_subscription),
                isLifetime = false,
            )
            PlayerTypeOutputCode.LifetimeStarRider -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_lifetime,
                statusText = stringResource(R.string.account_type_lifetime),
                isLifetime = true,
            )
            PlayerTypeOutputCode.VIP -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_lifetime,
                statusText = stringResource(R.string.account_type_lifetime_no_allowance),
                isLifetime = true,
            )
            PlayerTypeOutputCode.Employee -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_lifetime,
                statusText = stringResource(R.string.account_type_employee),
                isLifetime = true,
            )
            PlayerTypeOutputCode.QA -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_lifetime,
                statusText = stringResource(R.string.account_type_QA),
                isLifetime = true,
            )
            PlayerTypeOutputCode.GameMaster -> StarRiderStatusData(
                iconResId = R.drawable.ic_starrider_lifetime,
                statusText = stringResource(R.string.account_type_game_master),
                isLifetime = true,
            )
        }
        // Only the label gets the tint; the icons are drawn without a color argument here.
        IconWithPadding(icon = vector.iconResId)
        TextLabel(text = vector.statusText, color = tint)
        // Lifetime, VIP, Employee, QA and GameMaster add the infinity icon, placed 4dp after the
        // label.
        if (vector.isLifetime) {
            IconWithPadding(R.drawable.ic_infinity, Modifier.padding(start = 4.dp))
        }
    }
}
