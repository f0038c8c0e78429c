/*
 * Draws two Compose pieces of the GarlaDor screen: a header card and a day stepper. The header
 * clips a size-capped box to rounded corners and paints a colour and a top-aligned drawable into
 * it. It then fills the box with a ConstraintLayout whose body comes from GarlaDorContent, built
 * and invoked on the spot. The stepper never changes the day count itself. It only reports the
 * proposed next value through onMinus or onPlus, so the caller must store that value and pass it
 * back as days.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.discover.GarlaDorState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.theme2.WarningColors as AppColors
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import com.quadavex.ssom.R
import zenbetor.ui.store.GarlaDorEvent
import unnamed.Singletons.primary as LocalTypography

/**
 * onRetry is forwarded to GarlaDorContent. Its default is a lambda that ignores every event, so
 * nothing happens with them unless the caller supplies a handler.
 */
@Composable
internal fun showGarlaDorHeader(
    garlaDorState:GarlaDorState,
    modifier: Modifier = Modifier,
    onRetry: (GarlaDorEvent) -> Unit = {}
) {
    // The padding comes before the caps and the clip, so the 12 dp bottom gap lies outside the
    // rounded, painted card. The card itself is capped at 350 dp tall and 600 dp wide, which makes
    // the whole box at most 362 dp tall.
    Box(
        modifier = modifier
            .padding(bottom = 12.dp)
            .heightIn(max = 350.dp)
            .widthIn(max = 600.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.garlaDorBackground)
            .paint(
                painter = painterResource(R.drawable.bg_garlador_top),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
    ) {
        // remember keeps this same state object across recompositions. Without it, GarlaDorContent
        // would get a fresh one on every pass.
        val layoutState = remember { mutableStateOf(Unit) }
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // GarlaDorContent receives the remembered state, the ConstraintLayout scope, an empty
            // lambda, the state and onRetry, and the object it returns is invoked at once.
            GarlaDorContent(layoutState, this, {}, garlaDorState, onRetry)()
        }
    }
}



/**
 * days is expected to lie in 1..maxDays. For example, with maxDays 5, days 1 enables only plus,
 * days 5 enables only minus, and maxDays 1 disables both buttons.
 */
@Composable
internal fun showCareDays(
    days: Int,
    maxDays: Int,
    modifier: Modifier,
    onPlus: (Int) -> Unit,
    onMinus: (Int) -> Unit
) {

    // The caller's modifier applies only to this Row, not to the buttons or texts inside.
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        LabelComponents.renderSpec(
            spec = LabelSpec.IconSpec(R.drawable.ic_garlador_negative),
            modifier = Modifier.padding(top = 8.dp),
            style = ButtonStyle.Stepper,
            enabled = days > 1,
            onClick = { onMinus(days - 1) },
        )

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The count is moved down 4 dp and the label up 4 dp, which draws the two texts
            // together without changing the size the Column measures.
            Text(
                text = days.toString(),
                modifier = Modifier.offset(y = 4.dp),
                color = AppColors.dayCounterText,
                style = LocalTypography.current.h6
            )
            Text(
                text = stringResource(R.string.common_days).uppercase(),
                modifier = Modifier.offset(y = (-4).dp),
                color = AppColors.dayCounterText,
                style = LocalTypography.current.xxSmallBold
            )

        }


        LabelComponents.renderSpec(
            spec = LabelSpec.IconSpec(R.drawable.ic_garlador_plus),
            modifier = Modifier.padding(top = 8.dp),
            style = ButtonStyle.Stepper,
            enabled = days < maxDays,
            onClick = { onPlus(days + 1) },
        )
    }



}
