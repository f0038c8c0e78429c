/*
 * Lays out a prefix, a label and an optional clickable icon in one vertically centered row with 8
 * dp gaps. The prefix and label are composable slots, and their defaults build PrefixTextContent
 * and LabelContent from the other parameters. If a caller replaces a slot, the parameters that
 * feed it go unused. MarkwonLabelText forwards everything to MarkwonText with the default slots
 * and requires a label.
 */
package app.markwon.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose2.multipleEventsCutter as cutEvents
import app.theme2.WarningColors
import unnamed.Singletons

@Composable
fun MarkwonText(
    modifier: Modifier = Modifier,
    firstWord: String,
    secondWord: String = ":",
    textStyle: TextStyle = Singletons.primary.current.xSmallMedium,
    label: String = "",
    labelSpanStyle: SpanStyle = SpanStyle(color = WarningColors.labelColor),
    clickable: Boolean = false,
    @DrawableRes iconId: Int? = null,
    padding: Float = 24f,
    onClick: (() -> Unit)? = null,
    prefixContent: @Composable (RowScope.() -> Unit) = {
        PrefixTextContent(
            textStyle,
            firstWord,
            secondWord
        )
    },
    labelContent: @Composable (RowScope.() -> Unit) = {
        LabelContent(
            clickable,
            textStyle,
            label,
            labelSpanStyle
        )
    }
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Slot order sets the visual order: prefix, then label, then icon.
        prefixContent()
        labelContent()
        // The icon appears only when iconId is set. Its ClickableBoxContent gets the manager that
        // cutEvents passes in, along with onClick.
        if (iconId != null) {
            cutEvents { manager ->
                ClickableBoxContent(manager, iconId, padding, onClick)
            }
        }
    }
}

/**
 * Same defaults as MarkwonText, except that label has no default.
 */
@Composable
fun MarkwonLabelText(
    modifier: Modifier = Modifier,
    firstWord: String,
    secondWord: String = ":",
    textStyle: TextStyle = Singletons.primary.current.xSmallMedium,
    label: String,
    labelSpanStyle: SpanStyle = SpanStyle(color = WarningColors.labelColor),
    @DrawableRes iconId: Int? = null,
    padding: Float = 24f,
    clickable: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    MarkwonText(
        modifier = modifier,
        firstWord = firstWord,
        secondWord = secondWord,
        textStyle = textStyle,
        label = label,
        labelSpanStyle = labelSpanStyle,
        clickable = clickable,
        iconId = iconId,
        padding = padding,
        onClick = onClick
    )
}
