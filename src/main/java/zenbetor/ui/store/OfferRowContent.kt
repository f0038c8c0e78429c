/*
 * Builds the LazyRow's item list: each invocation makes one OfferItemRenderer and emits one item
 * per offer, passing that item's index to the renderer.
 */
package zenbetor.ui.store

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.consent.flag.OfferWrapper

class OfferRowContent(
    private val offers: List<OfferWrapper>,
    private val context: Context,
    private val horseEnabled: Boolean,
    private val onOfferClick: (OfferWrapper) -> Unit,
    private val onStarCoinClick: (OfferWrapper) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // horseEnabled becomes the renderer's enabled flag, and onStarCoinClick becomes
        // onPurchase.
        val renderer = OfferItemRenderer(
            offers = offers,
            context = context,
            enabled = horseEnabled,
            onOfferClick = onOfferClick,
            onPurchase = onStarCoinClick,
        )
        // An empty offers list emits no items.
        scope.items(count = offers.size) { index -> renderer(this, index) }
    }
}
