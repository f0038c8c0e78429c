/*
 * Renders a Material 3 checkbox beside a label that is either plain or annotated text, optionally
 * with a description line beneath it. Two public wrappers supply warning-themed colours and
 * typography defaults, wrap the text in a CheckboxLabel variant and delegate all layout to
 * CheckboxWithLabel. Checked state is hoisted: a tap only reports the negated value through
 * onCheckedChange, so the caller must pass the new value back in as checked.
 */
package app.ui.label

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import unnamed.Singletons.primary as LocalTypography

/**
 * Draws the checkbox and label in a Row. Here textStyle styles the main label and labelStyle
 * styles the description, so both wrappers pass their own parameters crosswise to reach these
 * slots.
 */
@Composable
fun CheckboxWithLabel(
    label: CheckboxLabel,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkboxColors: CheckboxColors,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textColor: Color,
    text: String?,
    labelStyle: TextStyle?,
    verticalAlignment: Alignment.Vertical,
) {
    Row(modifier = modifier, verticalAlignment = verticalAlignment) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, colors = checkboxColors)
        // The stacked layout needs both values, and if either is null the description is dropped.
        // Through the wrappers labelStyle is never null, so a non-null description alone decides.
        if (text != null && labelStyle != null) {
            // Label and secondary text are stacked; tapping either one toggles the checkbox
            Column(modifier = Modifier.clickable { onCheckedChange(!checked) }) {
                // The when smart-casts label so that the matching Text overload for String or
                // AnnotatedString is chosen; both branches use the same padding, colour and style.
                when (label) {
                    is CheckboxLabel.String -> Text(
                        text = label.value,
                        modifier = Modifier.padding(end = 16.dp),
                        color = textColor,
                        style = textStyle,
                    )
                    is CheckboxLabel.AnnotatedString -> Text(
                        text = label.value,
                        modifier = Modifier.padding(end = 16.dp),
                        color = textColor,
                        style = textStyle,
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(end = 16.dp),
                    color = textColor,
                    style = labelStyle,
                )
            }
        } else {
            // Without a description only the label text is tappable. Because clickable comes
            // before padding, the 16 dp end padding is part of the tap area.
            when (label) {
                is CheckboxLabel.String -> Text(
                    text = label.value,
                    modifier = Modifier.clickable { onCheckedChange(!checked) }.padding(end = 16.dp),
                    color = textColor,
                    style = textStyle,
                )
                is CheckboxLabel.AnnotatedString -> Text(
                    text = label.value,
                    modifier = Modifier.clickable { onCheckedChange(!checked) }.padding(end = 16.dp),
                    color = textColor,
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Annotated variant with fixed warning checkbox colours. It has no modifier parameter, so the Row
 * always gets the default Modifier, and labelColor and labelStyle have no defaults.
 */
@Composable
fun CheckboxWithAnnotatedText(
    text: AnnotatedString,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    description: String? = null,
    textStyle: TextStyle = LocalTypography.current.xxSmallMedium,
    labelColor: Color,
    labelStyle: TextStyle,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // The caller's labelStyle styles the annotated label and textStyle styles the description, as
    // in CheckboxWithText.
    CheckboxWithLabel(
        label = CheckboxLabel.AnnotatedString(text),
        checked = checked,
        onCheckedChange = onCheckedChange,
        checkboxColors = CheckboxDefaults.colors(
            WarningColors.checked,
            WarningColors.unchecked,
            WarningColors.checkmark,
            WarningColors.checkmark,
        ),
        textStyle = labelStyle,
        textColor = labelColor,
        text = description,
        labelStyle = textStyle,
        verticalAlignment = verticalAlignment,
    )
}

/**
 * Plain-text variant that also exposes modifier and checkboxColors. Its default colours match the
 * ones CheckboxWithAnnotatedText hard-codes.
 */
@Composable
fun CheckboxWithText(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    textStyle: TextStyle = LocalTypography.current.xxSmallMedium,
    labelColor: Color = WarningColors.text,
    labelStyle: TextStyle = LocalTypography.current.smallSemiBold,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    checkboxColors: CheckboxColors = CheckboxDefaults.colors(
        WarningColors.checked,
        WarningColors.unchecked,
        WarningColors.checkmark,
        WarningColors.checkmark,
    ),
) {
    // Example: with description = "Cannot be undone", the label is drawn in smallSemiBold and the
    // description in xxSmallMedium, both in WarningColors.text, and tapping either toggles the
    // box.
    CheckboxWithLabel(
        label = CheckboxLabel.String(text),
        checked = checked,
        onCheckedChange = onCheckedChange,
        checkboxColors = checkboxColors,
        textStyle = labelStyle,
        modifier = modifier,
        textColor = labelColor,
        text = description,
        labelStyle = textStyle,
        verticalAlignment = verticalAlignment,
    )
}
