/*
 * Builds the BasicTextField at the core of OutlinedTextFieldFull. It picks password masking,
 * applies the length filter to edits and hands the decoration to InnerTextFieldContent. The same
 * value, interactionSource, colors and passwordVisible state flow into both the field and its
 * decoration, so focus, error and visibility stay in step between them. The modifier argument
 * comes from whatever invokes the composable lambda built in OutlinedTextFieldFull.
 */
package app.ui.label

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TextFieldContent(
    private val isPassword: Boolean,
    private val passwordVisible: MutableState<Boolean>,
    private val minHeight: Dp,
    private val value: String,
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val errorText: String?,
    private val inputType: KeyboardType,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val iconSize: Dp,
    private val placeholder: String,
) {
    @Composable
    operator fun invoke(textFieldModifier: Modifier) {
        // Reading passwordVisible.value here subscribes this composition, so a toggle from the
        // trailing slot recomposes the field with masking switched. Non-password fields are never
        // masked.
        val visualTransformation = if (isPassword && !passwordVisible.value) {
            PasswordVisualTransformation()
        } else VisualTransformation.None

        // Padding comes before heightIn, so the 4dp bottom space sits outside the minimum: with
        // minHeight 50dp the field takes at least 54dp.
        val fieldModifier = textFieldModifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp)
            .heightIn(min = minHeight)
            .fillMaxWidth()

        // The filter is rebuilt only when maxLength or onValueChange changes. With maxLength 5, a
        // sixth typed character is dropped and the field keeps its old value, while -1 lets every
        // edit through.
        val updatedOnValueChange = remember(maxLength, onValueChange) {
            MaxLengthFilter2(maxLength, onValueChange)
        }

        BasicTextField(
            value = value,
            onValueChange = updatedOnValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                InnerTextFieldContent(
                    errorText,
                    inputType,
                    value,
                    enabled,
                    interactionSource,
                    colors,
                    passwordVisible,
                    iconSize,
                    placeholder,
                )(innerTextField)
            },
        )
    }
}
