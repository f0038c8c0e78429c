/*
 * Draws one store offer card and picks coin icons by amount. renderOfferBanner stacks two things
 * in one Box: a raised panel whose constrained content comes from OfferItemContent, and, when a
 * subtitle is given, a one-line strip drawn after the panel so it sits over it. getStarCoinIcon is
 * a plain lookup from a coin amount and the double-coin flag to one of ten drawables.
 */
package zenbetor.ui.store

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout
import unnamed.Singletons.primary
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.card.drawPanel
import app.theme2.WarningColors
import app.ui.label.CheckboxLabel
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.offers.OfferComponentType
import com.quadavex.ssom.networking.data.offers.OfferListType

object OfferBannerUi {

    /**
     * The modifier is applied only to the outer Box. subtitle alone decides whether the strip is
     * drawn, and doubleStarCoin both reaches OfferItemContent and chooses the strip's background.
     */
    @Composable
    fun renderOfferBanner(title : String,
                          offerType: OfferListType,
                          modifier: Modifier = Modifier,
                          componentType: OfferComponentType? = OfferComponentType.Normal,
                          subtitle : String?,
                          bannerText : String,
                          doubleStarCoin : Boolean,
                          starCoinsAmount: Int?,
                          originalAmount: Int? = null,
                          secondaryText: String? = null,
                          weeklyAmount: Int? = null,
                          weeklyText: String? = null,
                          label: CheckboxLabel,
                          subtitleText: String? = null,
                          callbacks: GarlaDorCallbacks,
                          enabled: Boolean) {
        // The card fills the available height and takes 0.73 of it as width, so a 300dp slot gives
        // a card about 219dp wide. The panel starts 8dp below the Box top while the 30dp strip
        // starts at the top, so the strip overlaps the panel's upper edge.
        Box(modifier = modifier.fillMaxHeight(1f).aspectRatio(0.73f), content = {
            drawPanel(
                modifier = Modifier.fillMaxSize().padding(top = 8.dp),
                color = WarningColors.offerPanel,
                elevation = 8f
            ) {
                // The card's content: the title on top, the bundle image, the coin amounts, the price
                // button and the renewal text at the bottom.
                val layoutState = remember { mutableStateOf(Unit) }
                // The remembered Unit state survives recompositions and is handed, with this
                // ConstraintLayout scope, to OfferItemContent.
                ConstraintLayout(Modifier.fillMaxSize()) {
                    // OfferItemContent takes its arguments by position and returns a value that is
                    // invoked at once, so the argument order must match its parameter list
                    // exactly.
                    OfferItemContent(
                        layoutState, this, {}, subtitleText, doubleStarCoin, label, enabled, callbacks, bannerText,
                        offerType, starCoinsAmount, title, componentType, secondaryText, weeklyAmount, weeklyText, originalAmount,
                    )()
                }
            }
            if (subtitle != null) {
                // Modifier order matters here. The outer 8dp padding insets the painted
                // background, and FillBounds stretches the drawable over that 30dp strip. The
                // inner 4dp/6dp padding leaves 18dp of height for the single line, which is
                // ellipsized if it is too long.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .height(30.dp)
                        .fillMaxWidth(1f)
                        .paint(
                            painterResource(
                                if (doubleStarCoin) {
                                    R.drawable.bg_offer_banner_double_star_coins
                                } else {
                                    R.drawable.bg_offer_banner_default
                                }
                            ),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.FillBounds
                        )
                        .padding(horizontal = 4.dp, vertical = 6.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = primary.current.xSmallBold
                )
            }
        })
    }

    /**
     * Maps the amount to one of five size buckets, each with a plain and a double-coin variant.
     * Bounds are inclusive: 100 gives xs, 101 gives s and 750 gives m. Anything above 2000, and
     * any negative amount, reaches the else branch and gives xl.
     */
    @DrawableRes
    fun getStarCoinIcon(amount: Int, doubleStarCoin: Boolean): Int {
        return when (amount) {
            in 0..100 -> if (doubleStarCoin) {
                R.drawable.ic_starcoins_xs_dbsc
            } else {
                R.drawable.ic_starcoins_xs
            }
            in 101..500 -> if (doubleStarCoin) {
                R.drawable.ic_starcoins_s_dbsc
            } else {
                R.drawable.ic_starcoins_s
            }
            in 501..1000 -> if (doubleStarCoin) {
                R.drawable.ic_starcoins_m_dbsc
            } else {
                R.drawable.ic_starcoins_m
            }
            in 1001..2000 -> if (doubleStarCoin) {
                R.drawable.ic_starcoins_l_dbsc
            } else {
                R.drawable.ic_starcoins_l
            }
            else -> if (doubleStarCoin) {
                R.drawable.ic_starcoins_xl_dbsc
            } else {
                R.drawable.ic_starcoins_xl
            }
        }
    }

}
