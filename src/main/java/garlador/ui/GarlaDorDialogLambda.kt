/*
 * Lays out the body of the stable-care confirmation dialog in a centred column. It shows a
 * description formatted with the day count, then a row with the price label, the price number and
 * a star-coin icon.
 */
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.WarningColors
import com.quadavex.ssom.R
import unnamed.Singletons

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
        Text(
            text = stringResource(
                id = R.string.store_stable_care_confirm_description,
                days
            ), color = WarningColors.text, style = Singletons.primary.current.smallSemiBold
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A trailing space keeps the label from running into the price that follows it in the
            // same row.
            Text(text = "${stringResource(id = R.string.stable_care_price)} ", color = WarningColors.text, style = Singletons.primary.current.smallSemiBold)
            // merge keeps the shared small semibold style but overrides its color with the
            // highlight color, so the number stands out from the label.
            Text(text = price.toString(), style = Singletons.primary.current.smallSemiBold.merge(TextStyle(color = WarningColors.Highlight)))
            // Color.Unspecified leaves the coin drawable's own colors untinted.
            Icon(painterResource(R.drawable.ic_star_coin), null, Modifier.size(16.dp), tint = Color.Unspecified)
        }
    }
}
