/*
 * Lays out the age picker from a current age and four callbacks supplied by the caller. The minus
 * and plus buttons call onDecrement and onIncrement, and the slider reports drags through
 * onAgeSelected and finished drags through onContinue. No age state is held here, so the number
 * and the slider move only when the caller recomposes with a new age. The column builds and
 * remembers the interaction source and hands it to the top-level slider composable.
 */
package pelnefen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors as AppColors
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import com.quadavex.ssom.R
import java.util.Locale
import unnamed.Singletons.primary as LocalTypography

/**
 * The age picker's body (the Kotlin form of the compiled lambda): the description, the age between
 * a minus and a plus button, and the age slider below.
 */
class PelneFenDialogContent(
    @JvmField val age: Int,
    @JvmField val onDecrement: () -> Unit,
    @JvmField val onIncrement: () -> Unit,
    @JvmField val onAgeSelected: (Int) -> Unit,
    @JvmField val onContinue: () -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        val typography = LocalTypography.current
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.age_gate_description), color = AppColors.textPrimary, style = typography.smallSemiBold)

            // The buttons turn off at the ends: minus is enabled only above 1 and plus only below
            // 99. This keeps steps inside the slider's 1 to 99 range.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                LabelComponents.IconButton(
                    LabelSpec.IconSpec(R.drawable.ic_garlador_negative), style = ButtonStyle.Stepper,
                    enabled = age > 1, onClick = onDecrement,
                )
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // An age of 0 has no value to show yet, so it is displayed as XX. Any other
                    // value is printed as a number, for example 25.
                    val ageText = if (age == 0) "XX" else age.toString()
                    Text(
                        ageText, Modifier.width(120.dp).offset(y = 4.dp), color = AppColors.textAccent,
                        textAlign = TextAlign.Center, style = typography.h1,
                    )
                    // Upper-casing with Locale.ROOT gives the same letters whatever the device's
                    // language.
                    Text(
                        stringResource(R.string.age_gate_years).uppercase(Locale.ROOT), Modifier.width(120.dp).offset(y = (-4).dp),
                        color = AppColors.textAccent, textAlign = TextAlign.Center, style = typography.h7,
                    )
                }
                LabelComponents.IconButton(
                    LabelSpec.IconSpec(R.drawable.ic_garlador_plus), style = ButtonStyle.Stepper,
                    enabled = age < 99, onClick = onIncrement,
                )
            }

            // The interaction source is created once and reused by later recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            // The same remembered source is passed on every recomposition, so the slider keeps its
            // drag and press state.
            PelneFenActionsContent(age, onAgeSelected, onContinue, interactionSource)
            Spacer(Modifier)
        }
    }
}

/**
 * The age slider over 1..99: a move reports the age (truncated to an int), a finished move calls
 * [onSelectionFinished].
 */
@Composable
fun PelneFenActionsContent(
    age: Int,
    onAgeSelected: (Int) -> Unit,
    onSelectionFinished: () -> Unit,
    interactionSource: MutableInteractionSource,
) {
    // A new adapter is made only when onAgeSelected changes.
    val onValueChange = remember(onAgeSelected) { FloatToIntAdapter(onAgeSelected) }
    // The remembered adapter is cast to the slider's float callback, and the slider calls it with
    // each new value while the thumb moves.
    @Suppress("UNCHECKED_CAST")
    Slider(
        value = age.toFloat(),
        onValueChange = onValueChange as (Float) -> Unit,
        modifier = Modifier.width(217.dp),
        valueRange = 1f..99f,
        onValueChangeFinished = onSelectionFinished,
        interactionSource = interactionSource,
    )
}
