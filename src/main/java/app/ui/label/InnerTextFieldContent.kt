/*
 * Wraps the raw text field in the Material3 outlined decoration. It works out the error state,
 * adds a trailing slot only for password input, and hands the placeholder, container and padding
 * to DecorationBox. The passwordVisible state it passes to LeadingSlot is the same object
 * TextFieldContent reads to decide masking.
 */
package app.ui.label

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class InnerTextFieldContent(
    private val errorText: String?,
    private val inputType: KeyboardType,
    private val value: String,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val passwordVisible: MutableState<Boolean>,
    private val iconSize: Dp,
    private val placeholder: String,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Null and empty text both count as no error, so an empty errorText never puts the field
        // into its error colors.
        val isError = errorText != null && errorText.length > 0
        val trailingIcon: (@Composable () -> Unit)? = if (inputType == KeyboardType.Password) {
            { LeadingSlot(iconSize, passwordVisible) }
        } else null
        // Zero vertical padding leaves the field's height to the minimum height set on the text
        // field itself.
        val contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 0.dp, bottom = 0.dp)

        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = { HintSlot(placeholder) },
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = contentPadding,
            container = { ContainerSlot(errorText, enabled, interactionSource, colors) },
        )
    }
}
