package garlador.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.markwon.compose.LabeledValueText
import app.theme2.WarningColors
import app.theme3.LabelText
import com.quadavex.ssom.R
import unnamed.Singletons

/**
 * Confirmation body: the description with the day count, then a price row ending in the star coin
 * icon.
 */
@Composable
fun GarlaDorDialogLambda(
    days: Int,
    price: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // days fills the format argument of the confirm description string.
        LabelText(
            text = stringResource(
                id = R.string.store_stable_care_confirm_description,
                days
            ), style = Singletons.primary.current.smallSemiBold
        )
        // The price is rendered with toString, so 1500 shows as "1500" with no grouping separator.
        LabeledValueText(text = stringResource(id = R.string.stable_care_price),
            prefix = "",
            style = Singletons.primary.current.smallSemiBold,
            text2 = price.toString(),
            postfixStyle = TextStyle(color = WarningColors.Highlight),
            end = R.drawable.ic_star_coin)
    }
}
