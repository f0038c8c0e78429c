/*
 * Shows a full-screen Compose confirmation after a store purchase. showPurchaseSuccess turns the
 * raw offerType string and the doubleCoins flag into an OfferKind, then passes everything to
 * purchaseSuccessContent. That content draws a close button, an animated product image from
 * productImage, a title and description, detail rows from showDetailRow, and an optional badge,
 * call-to-action and subscription note. Nothing here keeps screen state apart from the Lottie
 * composition and progress remembered in productImage. User actions go back to the caller only
 * through onCtaClick and onClose.
 */
package zenbetor.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quadavex.ssom.R
import app.ui.label.ButtonSize
import app.ui.label.CloseIconButton
import app.ui.label.LabelComponents.renderText
import notice.NoticeBanner
import notice.NoticeIcon
import notice.NoticeType
import app.theme2.WarningColors
import unnamed.Singletons
import java.util.Locale

/**
 * showRiderBadge matters only when offerType maps to StarRider or LifetimeStarRider.
 * subscriptionInfo is shown only for StarRider, so other offer types ignore both.
 */
@Composable
fun showPurchaseSuccess(
    productName: String,
    price: Double,
    currency: String,
    offerType: String,
    showCta: Boolean,
    doubleCoins: Boolean,
    showRiderBadge: Boolean,
    accountName: String? = null,
    subscriptionInfo: String?,
    onCtaClick: () -> Unit,
    onClose: () -> Unit
) {
    // The match is exact and case-sensitive, so any other string, such as "currency", falls back
    // to StarCoins and shows the coin animation. doubleCoins is only read for "Currency".
    val offerKind = when (offerType) {
        "Currency" -> {
            if (doubleCoins) OfferKind.DoubleStarCoins else OfferKind.StarCoins
        }

        "Subscription" -> OfferKind.StarRider
        "Lifetime" -> OfferKind.LifetimeStarRider
        else -> OfferKind.StarCoins
    }

    purchaseSuccessContent(
        productName = productName,
        price = price,
        currency = currency,
        accountName = accountName,
        showCta = showCta,
        showRiderBadge = showRiderBadge,
        offerKind = offerKind,
        subscriptionInfo = subscriptionInfo,
        onCtaClick = onCtaClick,
        onClose = onClose
    )
}

/**
 * label is a string resource that is formatted with value through stringResource(label, value).
 * Its text needs a placeholder for the value to appear. icon is a drawable resource id.
 */
@Composable
private fun showDetailRow(
    icon: Int,
    label: Int,
    value: String,
    modifier: Modifier = Modifier.Companion,
    iconTint: Color = WarningColors.icon
) {
    val typography = Singletons.primary.current

    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.Companion.size(16.dp),
            tint = iconTint
        )
        // weight(1f) gives the text all row width left after the 16dp icon and its 4dp gap, so
        // long values wrap inside the row.
        Text(
            text = stringResource(label, value),
            modifier = Modifier.Companion.padding(start = 4.dp).weight(1f),
            color = WarningColors.text,
            style = typography.xSmallMedium
        )
    }
}

@Composable
private fun purchaseSuccessContent(
    productName: String,
    price: Double,
    currency: String,
    accountName: String?,
    showCta: Boolean,
    showRiderBadge: Boolean,
    offerKind: OfferKind,
    modifier: Modifier = Modifier.Companion,
    subscriptionInfo: String?,
    onCtaClick: () -> Unit,
    onClose: () -> Unit
) {
    // String.format uses the device's default locale. With English formatting, 4.5 becomes "4.50"
    // and 4.999 rounds to "5.00". Where a comma is the decimal separator, 4.5 shows as "4,50".
    val priceString = "%.2f".format(price)

    val typography = Singletons.primary.current

    // The Box centres its children, but the close button's own TopEnd alignment pins it to the
    // corner over the centred row.
    Box(
        modifier = Modifier.Companion.fillMaxSize().background(WarningColors.background),
        contentAlignment = Alignment.Companion.Center
    ) {
        CloseIconButton(
            Modifier.Companion.align(Alignment.Companion.TopEnd),
            false,
            onClick = onClose
        )

        // The image is measured as a third of the row's available width after the 64dp side
        // padding. The Column's weight then takes what is left after the 40dp gap.
        Row(
            modifier = Modifier.Companion.padding(horizontal = 64.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            productImage(
                offerKind.animationRes,
                Modifier.Companion.fillMaxWidth(0.33f)
            )

            Column(
                modifier = Modifier.Companion.weight(1f)
            ) {

                // Locale.ROOT keeps the upper-casing the same on every device locale, so letters
                // such as the Turkish dotted i are not changed differently.
                Text(
                    text = stringResource(R.string.congratulations_title).uppercase(Locale.ROOT),
                    modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = WarningColors.title,
                    style = typography.xLargeMedium
                )
                // Description
                Text(
                    text = stringResource(R.string.congratulations_description_general),
                    modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = WarningColors.text,
                    style = typography.largeRegular
                )

                // The badge needs the caller's flag and one of the two rider kinds. Coin purchases
                // never show it, even with showRiderBadge set.
                if (showRiderBadge && (offerKind == OfferKind.StarRider || offerKind == OfferKind.LifetimeStarRider)) {
                    NoticeBanner(
                        stringResource(R.string.store_purchase_success_label_ingame),
                        Modifier.Companion.padding(horizontal = 8.dp, vertical = 2.dp),
                        NoticeType.Info,
                        NoticeIcon(icon = Icons.Rounded.Warning)
                    )
                }

                showDetailRow(
                    R.drawable.ic_shopping_bag,
                    R.string.store_purchase_success_label_what,
                    productName,
                    Modifier.Companion
                )
                showDetailRow(
                    R.drawable.ic_payment_card,
                    R.string.store_purchase_success_label_amount,
                    "$priceString $currency",
                    Modifier.Companion
                )
                // The payment method is fixed text and is not taken from any argument.
                showDetailRow(
                    R.drawable.ic_wallet,
                    R.string.store_purchase_success_label_paymentmethod,
                    "Google Play",
                    Modifier.Companion
                )
                // The account row is skipped both when the name is null and when it is empty.
                if (accountName != null) {
                    if (accountName.isNotEmpty()) {
                        showDetailRow(
                            R.drawable.ic_account,
                            R.string.store_purchase_success_label_account,
                            accountName,
                            Modifier.Companion
                        )
                    }
                }
                showDetailRow(
                    R.drawable.ic_email,
                    R.string.store_purchase_success_label_receipt,
                    stringResource(R.string.store_purchase_success_label_receipt_google),
                    Modifier.Companion
                )

                // CTA button (optional)
                if (showCta) {
                    // The button only forwards the click to onCtaClick. Any navigation or
                    // dismissal is left to the caller.
                    renderText(
                        text = stringResource(R.string.profile_horses_new_cta_choose),
                        modifier = Modifier.Companion.padding(top = 16.dp),
                        size = ButtonSize.Small,
                        onClick = { onCtaClick() }
                    )
                }

                // Only StarRider shows this section, not LifetimeStarRider, and only when
                // subscriptionInfo is non-null. An empty string still shows the heading with a
                // blank line under it.
                if (offerKind == OfferKind.StarRider && subscriptionInfo != null) {
                    Text(
                        text = stringResource(R.string.store_purchase_success_label_subscription),
                        modifier = Modifier.Companion.padding(top = 8.dp).padding(horizontal = 8.dp),
                        color = WarningColors.text,
                        style = typography.xxSmallBold
                    )

                    Text(
                        text = subscriptionInfo,
                        modifier = Modifier.Companion.padding(horizontal = 8.dp),
                        color = WarningColors.text,
                        style = typography.xSmallRegular
                    )


                }
            }
        }
    }

}


@Composable
fun productImage(animationRes: Int, modifier: Modifier = Modifier) {
    // The composition is loaded from a raw resource and is null until loading finishes. The
    // progress state plays through the animation once with the library's default settings.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    val progress by animateLottieCompositionAsState(composition)

    // The circle is drawn first, so the animation sits on top of it. aspectRatio(1f) makes the
    // circle a square area as wide as the image slot, and the blur and alpha soften it into a
    // faint glow.
    Box(modifier = modifier, contentAlignment = Alignment.Companion.Center) {
        // Blurred, translucent circle behind the animation
        Box(
            modifier = Modifier.Companion
                .aspectRatio(1f)
                .blur(28.dp)
                .alpha(0.4f)
                .background(WarningColors.imageBackground, CircleShape)
        ) {}
        // Progress is passed as a lambda so the current frame is read when the animation draws,
        // not captured once during composition.
        LottieAnimation(
            composition,
            { progress },
            Modifier.Companion
        )
    }
}
