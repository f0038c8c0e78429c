/*
 * Offers several outlined text field composables in app colors. SimpleTextField and PlainTextField
 * wrap Material3's OutlinedTextField directly. TextFieldWithDefaults only forwards to
 * OutlinedTextFieldFull with a 50dp minimum height. OutlinedTextFieldFull builds its own field
 * from TextFieldContent and ErrorTextContent and hands both to TextFieldLayout along with the
 * error text.
 */
package app.ui.label

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors as AppColors

@Composable
fun SimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    keyboardType: KeyboardType = KeyboardOptions.Default.keyboardType,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: String = "",
    maxLength: Int = -1,
    label: String?,
) {
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    // Here a Password keyboard type masks the text for good, since SimpleTextField offers no
    // visibility toggle.
    val visualTransformation = if (keyboardType == KeyboardType.Password) {
        PasswordVisualTransformation()
    } else VisualTransformation.None
    // The Int overload takes a percent, so the corners are 8% of the field's shorter side.
    val shape = RoundedCornerShape(8)
    // A transparent container and borders leave only the text, label and placeholder visible,
    // while the accent color marks the cursor.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        cursorColor = AppColors.accent,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        errorBorderColor = AppColors.accent,
        errorSupportingTextColor = AppColors.accent,
    )
    // A null label passes null, so no label slot is reserved at all.
    val labelContent: (@Composable () -> Unit)? = if (label == null) {
        null
    } else {
        { TextLabel(label) }
    }
    // Remembered by maxLength and onValueChange, so the filter object is not rebuilt on every
    // recomposition.
    val filteredOnValueChange = remember(maxLength, onValueChange) { MaxLengthFilter(maxLength, onValueChange) }

    OutlinedTextField(
        value = value,
        onValueChange = filteredOnValueChange,
        modifier = modifier,
        label = labelContent,
        placeholder = { Text(placeholder) },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        shape = shape,
        colors = colors,
    )
}

@Composable
fun TextFieldWithDefaults(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    keyboardType: KeyboardType = KeyboardOptions.Default.keyboardType,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    enabled: Boolean = true,
    placeholder: String,
    errorText: String? = null,
    maxLength: Int = -1,
) {
    // This adds nothing but a 50dp minimum height in place of the 40dp default. keyboardOptions
    // defaults to one built from keyboardType, but masking downstream checks keyboardType, not
    // keyboardOptions.
    OutlinedTextFieldFull(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardType = keyboardType,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        enabled = enabled,
        placeholder = placeholder,
        minHeight = 50.dp,
        maxLength = maxLength,
        errorText = errorText,
    )
}

@Composable
fun OutlinedTextFieldFull(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    keyboardType: KeyboardType,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions,
    enabled: Boolean = true,
    placeholder: String,
    minHeight: Dp = 40.dp,
    iconSize: Dp = 24.dp,
    maxLength: Int = -1,
    errorText: String? = null,
) {
    // One interaction source is shared by the BasicTextField and its decoration box, so the focus
    // the field reports drives the focused border and icon colors.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts hidden and is kept with remember, so it resets to masked whenever this composable
    // leaves the composition.
    val passwordVisible = remember { mutableStateOf(false) }
    val isPassword = keyboardType == KeyboardType.Password
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = AppColors.inputBackground,
        unfocusedContainerColor = AppColors.inputBackground,
        disabledContainerColor = AppColors.inputBackground,
        cursorColor = AppColors.iconTint,
        focusedBorderColor = AppColors.border,
        unfocusedBorderColor = AppColors.border,
        errorBorderColor = AppColors.accent,
        errorSupportingTextColor = AppColors.accent,
        focusedTrailingIconColor = AppColors.iconTint,
    )
    // The field is built as a lambda that takes its modifier from whatever invokes it.
    val textField: @Composable (Modifier) -> Unit = { textFieldModifier ->
        TextFieldContent(
            isPassword,
            passwordVisible,
            minHeight,
            value,
            maxLength,
            onValueChange,
            enabled,
            keyboardOptions,
            keyboardActions,
            errorText,
            keyboardType,
            interactionSource,
            colors,
            iconSize,
            placeholder,
        )(textFieldModifier)
    }
    // The error text shares the same colors object, so its tint is the accent set as
    // errorSupportingTextColor above.
    val errorTextContent: @Composable (String) -> Unit = { text ->
        ErrorTextContent(colors)(text)
    }

    // Material3 components that read LocalMinimumInteractiveComponentSize enforce a minimum touch
    // target. Lowering it to 10dp lets components inside keep sizes smaller than the default
    // target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 10.dp) {
        TextFieldLayout(errorText, modifier, textField, errorTextContent)
    }
}

@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
) {
    // Unlike the other fields, this one wraps up to two lines and applies no length filter or
    // keyboard options.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        singleLine = false,
        maxLines = 2,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = AppColors.surface,
            unfocusedContainerColor = AppColors.surface,
            cursorColor = AppColors.accent,
            focusedBorderColor = AppColors.outline,
            unfocusedBorderColor = AppColors.outline,
        ),
    )
}
