/*
 * Draws one subscription card as a tappable header row, followed by manage-subscription content
 * that animates in and out when expanded is true. The row holds an optional icon, the title with
 * its status label, a one-line status notice, a formatted price with a renewal note, and a
 * rotating arrow. One remembered flag, flipped by tapping the row, drives both the arrow's
 * rotation and whether the lower content is visible, so the two stay in step. The constructor
 * values are only read; the action callback is passed on to the lower content as its cancel
 * handler.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalUriHandler
import app.theme2.WarningColors.Error as ToreadorRed300
import app.theme2.WarningColors.mutedText as BoarPig200
import app.theme2.WarningColors.mutedText as DesertRose300
import app.theme2.WarningColors.icon as SalemGold300
import unnamed.Singletons.primary as LocalAppTypography
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.subscription.RenewalPrice
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.Vendor
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Content of a subscription card: a clickable header row with title, status,
 * price and renewal info, followed by the expandable [ManageSubscriptionContent].
 */
class SubscriptionCardContent(
    @JvmField val expanded: Boolean,
    @JvmField val icon: Int?,
    @JvmField val inGracePeriod: Boolean,
    @JvmField val autoRenew: Boolean,
    @JvmField val subscriptionState: SubscriptionState?,
    @JvmField val title: String,
    @JvmField val renewalPrice: RenewalPrice?,
    @JvmField val renewable: Boolean,
    @JvmField val renewalPeriod: String?,
    @JvmField val vendor: Vendor?,
    @JvmField val onAction: () -> Unit,
    @JvmField val position: Int,
    @JvmField val label: String,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val uriHandler = LocalUriHandler.current
        // Starts false on first composition and survives recomposition; each tap flips it. When
        // true, the arrow turns to 0 degrees and the lower content shows; when false, the arrow
        // sits at 180 degrees and the content is hidden.
        var collapsed by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .clickable { collapsed = !collapsed },
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Drawn only for a non-null resource id; Color.Unspecified keeps the drawable's own
            // colours instead of tinting it.
            icon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )
            }

            // weight(1f) gives this column all leftover width, which pushes the price column and
            // the arrow to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    SubscriptionStatusLabel(
                        label = title,
                        subscriptionState = subscriptionState,
                    )
                }

                // Branch order decides which notice appears: grace period comes first; an
                // auto-renewing subscription whose state is anything but ACTIVE, null included,
                // gets the expire-soon text in the error colour; only an auto-renewing ACTIVE one
                // reaches the muted renews-soon text; with no grace period and autoRenew false, no
                // notice is shown.
                if (inGracePeriod) {
                    Text(
                        text = stringResource(
                            id = R.string.profile_manage_subscriptions_grace_period_overdue
                        ),
                        color = ToreadorRed300,
                        style = LocalAppTypography.current.xSmallMedium,
                    )
                } else if (autoRenew && subscriptionState != SubscriptionState.ACTIVE) {
                    Text(
                        text = stringResource(id = R.string.profile_manage_subscription_expire_soon_description),
                        color = ToreadorRed300,
                        style = LocalAppTypography.current.xSmallMedium,
                    )
                } else if (autoRenew) {
                    Text(
                        text = stringResource(
                            id = R.string.profile_manage_subscription_renews_soon_description
                        ),
                        color = BoarPig200,
                        style = LocalAppTypography.current.xSmallMedium,
                    )
                }
            }

            Column(horizontalAlignment = Alignment.End) {
                // Example: amount 9.99, currency USD and period "month" in a US default locale
                // give "$9.99 / month". With a null period the text is the price followed by a
                // trailing space.
                renewalPrice?.let {
                    val price =
                        NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                            currency = Currency.getInstance(it.currency)
                            // Caps the number of decimals at two, so any extra digits in the
                            // amount are rounded away.
                            maximumFractionDigits = 2
                        }.let { currencyFormat ->
                            val priceText = currencyFormat.format(it.amount)
                            val renewalPeriodText = renewalPeriod?.let { period ->
                                "/ $period"
                            } ?: ""
                            "$priceText $renewalPeriodText"
                        }

                    Text(
                        text = price,
                        style = LocalAppTypography.current.smallSemiBold,
                    )
                }

                // When renewable, the note uses the renew string if a period is present and the
                // no-renew string if it is null; otherwise no note is shown.
                if (renewable) {
                    Text(
                        text = renewalPeriod?.let {
                            stringResource(R.string.profile_manage_subscription_renew)
                        } ?: stringResource(R.string.profile_manage_subscription_no_renew),
                        color = DesertRose300,
                        style = LocalAppTypography.current.xSmallMedium
                    )
                }
            }

            // This is called on every composition, whatever expanded is, so the animation state is
            // kept even while the arrow is not drawn.
            val rotation by animateFloatAsState(
                targetValue = if (collapsed) 0f else 180f,
                label = "SubscriptionArrowIconRotation",
            )

            if (expanded) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_up),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = rotation },
                    tint = SalemGold300,
                )
            }
        }

        // When expanded is false, tapping still flips the flag, but neither the arrow nor this
        // content is composed.
        if (expanded) {
            columnScope.AnimatedVisibility(visible = collapsed) {
                ManageSubscriptionContent(
                    vendor = vendor,
                    subscriptionState = subscriptionState,
                    onCancel = onAction,
                    starCoins = position,
                    vendorLink = label,
                    uriHandler = uriHandler,
                )
            }
        }
    }
}
