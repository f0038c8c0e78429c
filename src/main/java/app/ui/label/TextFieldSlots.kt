package app.ui.label

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import unnamed.Singletons

/**
 * The slots the text fields fill. The password eye shows Visibility or VisibilityOff by [visible];
 * a click on it (padding included) flips [visible], which the field reads for masking.
 */
@Composable
fun LeadingSlot(iconSize: Dp, visible: MutableState<Boolean>) {
    Icon(
        if (visible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
        null,
        Modifier.padding(end = 8.dp).size(iconSize).clickable { visible.value = !visible.value },
    )
}

@Composable
fun HintSlot(placeholder: String) {
    Text(placeholder, maxLines = 1)
}

/** The outline; an empty error text counts as no error. */
@Composable
fun ContainerSlot(errorText: String?, enabled: Boolean, interactionSource: InteractionSource, colors: TextFieldColors) {
    OutlinedTextFieldDefaults.Container(
        enabled = enabled,
        isError = !errorText.isNullOrEmpty(),
        interactionSource = interactionSource,
        colors = colors,
    )
}

@Composable
fun TextLabel(text: String) {
    Text(text, color = WarningColors.label, maxLines = 1, style = Singletons.primary.current.smallSemiBold)
}

/** The field with its error text under it; no error text, no line. */
@Composable
fun TextFieldLayout(
    errorText: String?,
    modifier: Modifier,
    textField: @Composable (Modifier) -> Unit,
    errorTextContent: @Composable (String) -> Unit,
) {
    Column(modifier) {
        textField(Modifier)
        if (!errorText.isNullOrEmpty()) errorTextContent(errorText)
    }
}
