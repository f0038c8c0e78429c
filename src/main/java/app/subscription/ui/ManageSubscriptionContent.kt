/*
 * Renders the subscription details as one column: a divider, the star coin balance, and, when a
 * vendor is known, the purchase location and a note about that vendor's purchases. The note gets
 * an underlined action that opens vendorLink through the given UriHandler, but only if the link is
 * not blank. A cancel text appears only for an ACTIVE subscription from Vendor.ADYEN, and taps on
 * it go to the caller's onCancel.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors.Error as colorDestructive
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.Vendor
import components.LabelledText
import androidx.compose.foundation.clickable
import unnamed.Singletons.primary as LocalAppTypography

/**
 * A null vendor hides everything below the coin row, and a null subscriptionState is handled like
 * any non-ACTIVE state.
 */
@Composable
fun ManageSubscriptionContent(
    vendor: Vendor?,
    subscriptionState: SubscriptionState?,
    onCancel: () -> Unit,
    starCoins: Int,
    vendorLink: String,
    uriHandler: UriHandler
) {
    Column {
        HorizontalDivider(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp))

        // Star coins
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes screen readers skip the icon, and Color.Unspecified
            // keeps the drawable's own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_star_coin),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
            // starCoins fills the string's format placeholder, so 250 is shown as "250" inside
            // that text.
            Text(
                text = stringResource(R.string.profile_manage_subscription_star_coins, starCoins),
                style = LocalAppTypography.current.xSmallMedium
            )
        }

        // Purchase location
        if (vendor != null) {
            LabelledText(
                modifier = Modifier.padding(vertical = 8.dp),
                label = stringResource(R.string.profile_manage_subscription_purchase_title),
                content = vendor.displayName
            )
        }

        // Renewal date or expiration date title, resolved but not shown
        val dateTitle = if (subscriptionState == SubscriptionState.ACTIVE) {
            // Only ACTIVE selects the renewal wording. Null and every other state select the
            // expiration wording.
            stringResource(R.string.profile_manage_subscription_renewal_date)
        } else {
            stringResource(R.string.profile_manage_subscription_expiration_title)
        }

        // Vendors link
        if (vendor != null) {
            val annotatedText = buildAnnotatedString {
                append(
                    stringResource(
                        R.string.profile_manage_subscription_purchases_another_vendor_description,
                        vendor.displayName
                    )
                )

                // Blank covers both empty and whitespace-only links such as "  ". In that case
                // neither the space nor the action is appended.
                if (vendorLink.isNotBlank()) {
                    append(" ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(stringResource(R.string.profile_manage_subscription_purchases_another_vendor_action))
                    }
                }
            }

            Text(
                text = annotatedText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .then(
                        if (vendorLink.isNotBlank()) {
                            // The whole text is the tap target, not just the underlined span. The
                            // same isNotBlank check keeps the tap target and the underline in
                            // step.
                            Modifier.clickable { uriHandler.openUri(vendorLink) }
                        } else Modifier
                    ),
                style = LocalAppTypography.current.smallMedium
            )
        }

        // Cancel button
        if (vendor == Vendor.ADYEN && subscriptionState == SubscriptionState.ACTIVE) {
            // Both conditions must hold. A non-ACTIVE ADYEN subscription, or an ACTIVE one from
            // another vendor, shows no cancel text.
            Text(
                text = stringResource(R.string.cancel_subscription_cancel),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { onCancel() },
                color = colorDestructive,
                textDecoration = TextDecoration.Underline,
                style = LocalAppTypography.current.smallSemiBold
            )
        }
    }
}
