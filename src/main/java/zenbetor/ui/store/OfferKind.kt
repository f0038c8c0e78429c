package zenbetor.ui.store

import androidx.annotation.RawRes
import com.quadavex.ssom.R

/** What a purchase bought, with the animation the purchase success screen plays for it. */
enum class OfferKind(@RawRes val animationRes: Int) {
    StarCoins(R.raw.store_success_starcoins),
    DoubleStarCoins(R.raw.store_success_double_starcoins),
    StarRider(R.raw.store_success_starrider),
    LifetimeStarRider(R.raw.store_success_lifetime),
}
