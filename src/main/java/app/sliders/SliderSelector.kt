/*
 * Draws a horizontal segmented selector whose highlight slides between equally wide, clickable
 * text labels. The caller owns the selected index: a tap only reports its index through
 * onOptionSelect, and a new selectedOption passed in starts the state's animations through a
 * launched effect. OptionsLayoutPolicy sizes and places the children, while the labels and the
 * highlight read their colours and corner percents from the same SliderSelectorState.
 */
package app.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.Singletons.primary as LocalAppTypography
import app.theme2.WarningColors

@Composable
fun SliderSelector(
    options: List<String>,
    selectedOption: Int,
    onOptionSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    labelColor: Color = WarningColors.selected,
    selectedLabelColor: Color = WarningColors.selectedLabel,
    backgroundColor: Color = WarningColors.background,
    selectedColor: Color = WarningColors.selected,
    borderWidth: Float = 4f,

    state: SliderSelectorState = remember(options) {
        // This state is kept across recompositions until the options list changes, so
        // selectedOption only sets the starting offset and later changes arrive through
        // selectOption. The selected label colour goes in as the start colour because an option at
        // distance zero from the offset takes the start colour.
        SliderSelectorStateImpl(
            options = options,
            selectedOption = selectedOption,
            startColor = selectedLabelColor,
            endColor = labelColor
        )
    },
) {

    require(options.isNotEmpty()) { "Must have at least one category" }

    if (selectedOption < 0 || selectedOption >= options.size) {
        throw IllegalArgumentException("Selected option must be in range")
    }

    // Runs on first composition and again whenever options or selectedOption change. Each restart
    // cancels the previous effect's scope and then animates toward the new index.
    LaunchedEffect(options, selectedOption) {
        state.selectOption(this, selectedOption)
    }

    Layout(
        modifier = modifier
            .clip(RoundedCornerShape(22))
            .background(selectedColor),
        measurePolicy = remember(options, state) {
            // Rebuilt only when options or state change, so other recompositions reuse the same
            // policy.
            OptionsLayoutPolicy(options = options, state = state)
        },
        content = {
        val labelColors = state.optionLabels
        options.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .layoutId(SliderLayoutId.Option)
                    .clickable { onOptionSelect(index) },
                contentAlignment = Alignment.Center
            ) {
                // Each label shrinks in 0.25 sp steps from 16 sp down to 12 sp to fit its cell,
                // and then ellipsizes to one line.
                Text(
                    text = item,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = labelColors[index],
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = 12.sp,
                        maxFontSize = 16.sp,
                        stepSize = 0.25.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.smallBold
                )
            }
        }
        // Sliding highlight behind the selected option
        Box(
            modifier = Modifier
                .layoutId(SliderLayoutId.Background)
                .padding(borderWidth.dp)
                .clip(
                    RoundedCornerShape(
                        topStartPercent = state.startPadding,
                        bottomStartPercent = state.startPadding,
                        topEndPercent = state.endPadding,
                        bottomEndPercent = state.endPadding
                    )
                )
                .background(backgroundColor)
        )
    })
}
