package app.ui.label

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * What a LabelComponents button shows: a text (with optional leading and trailing icons), or a
 * single icon.
 */
sealed class LabelSpec {
    /**
     * [textColor] tints the text and the leading icon, [trailingIconTint] the trailing icon; a null
     * colour takes the style's content colour. [textCompatOverride] replaces [text] when set (an
     * annotated label is drawn as is).
     */
    class TextSpec(
        val text: String,
        @DrawableRes val leadingIcon: Int? = null,
        @DrawableRes val trailingIcon: Int? = null,
        val textColor: Color? = null,
        val trailingIconTint: Color? = null,
        val textCompatOverride: CheckboxLabel? = null,
    ) : LabelSpec() {
        constructor(text: String) : this(text, null, null, null, null, null)
    }

    /** [iconSizeOverride] wins over the button size's icon size. */
    class IconSpec(@DrawableRes val icon: Int, val iconSizeOverride: Dp? = null) : LabelSpec()
}
