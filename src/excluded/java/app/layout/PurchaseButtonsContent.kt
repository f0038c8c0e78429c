/*
 * Builds the price button for a slot. It casts the handler argument to a g1.p_2 composer and makes
 * an uppercase label from the price string resource and the current price. The label is dimmed
 * when the balance is below the price. It then reuses or rebuilds a PriceTapAction through the
 * composer and hands all of it to LabelComponents.renderSpec. The button is enabled only while
 * maximumDaysPurchasable is above zero, whatever the balance.
 */
package app.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import b2.c0_2
import com.google.protobuf.r1_2
import g1.u4_2
import g1.v1_2
import app.discover.GarlaDorState
import app.discover.GarlaDorState.Available
import app.ui.label.LabelComponents
import app.ui.label.LabelSize
import app.ui.label.LabelStyle
import zenbetor.ui.store.GarlaDorEvent
import app.ui.label.LabelSpec.TextSpec

class PurchaseButtonsContent(
    private val scrollState: v1_2,
    private val priceState: u4_2<Int>,
    private val onClick: (GarlaDorEvent) -> Unit,
    private val state: GarlaDorState,
): (Any, Any, Any) -> Unit {
    override fun invoke(itemData: Any, itemHandler: Any, itemModifier: Any) {
        // Both casts throw ClassCastException if the slot passes another handler type or the state
        // is not Available.
        val composer = itemHandler as g1.p_2
        val state = state as Available
        // The text is the resource string, a space and the price, uppercased as a whole. For
        // example, a resource "Buy for" and a price of 120 give "BUY FOR 120".
        val priceText =
            ( r1_2.c(composer, com.quadavex.ssom.R.string.stable_care_price) + " ${priceState.value}")
                .uppercase()

        val priceLabel = TextSpec(
            text = priceText,
            leadingIconTint = c0_2.j,
        )

        val priceModifier = Modifier
            .padding()
            .alpha(
                alpha =
                    if (state.userStarCoinBalance < priceState.value) {
                        0.5f
                    } else {
                        1.0f
                    },
            )

        // Reuse the remembered tap action while the handler and state are unchanged
        val tapChanged = composer.L(onClick) or composer.L(state)
        var tapAction = composer.h()
        // A new PriceTapAction is built and handed to F when either input changed or when h()
        // returns g1.p_2.a_2.a. Otherwise the object from h() is used as it is.
        if (tapChanged || tapAction == g1.p_2.a_2.a) {
            tapAction = PriceTapAction(
                scrollState, priceState, onClick, state
            )
            composer.F(tapAction)
        }

        // enabled and the alpha rule are independent, so a button with days still purchasable but
        // too little balance is enabled yet drawn at half opacity.
        @Suppress("UNCHECKED_CAST")
        LabelComponents.renderSpec(
            labelSpec = priceLabel,
            labelModifier = priceModifier,
            size = LabelSize.Small,
            style = LabelStyle.PurchaseButtons,
            enabled = state.maximumDaysPurchasable > 0,
            publishInstanceData = tapAction as () -> Unit,
        )

    }
}
