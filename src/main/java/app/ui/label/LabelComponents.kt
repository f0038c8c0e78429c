/*
 * Resolves a button's size and style, sizes it by label kind, builds Material3 button colours and
 * the border from the style, and draws the label through LabelContent under the style's text
 * style. renderText and IconButton only wrap their argument and delegate to renderSpec, so all
 * sizing and colour rules live there. A disabled button switches to mutedText content and, unless
 * its container is transparent, to a border-coloured fill.
 */
package app.ui.label

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.multipleEventsCutter
import app.theme2.WarningColors
import unnamed.Singletons

/**
 * The app's buttons. Every button shows a [LabelSpec] in a [ButtonStyle] at a [ButtonSize]
 * (Primary / Large when null). Clicks go through an events cutter, so a burst of taps runs the
 * action once.
 */
object LabelComponents {

    /**
     * This is exposed as a static method for Java callers as well as Kotlin ones.
     */
    @JvmStatic
    @Composable
    fun renderSpec(
        spec: LabelSpec,
        modifier: Modifier = Modifier,
        size: ButtonSize? = null,
        style: ButtonStyle? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: () -> Unit,
    ) {
        val buttonSize = size ?: ButtonSize.Large
        val buttonStyle = style ?: ButtonStyle.Primary
        val isIcon = spec is LabelSpec.IconSpec
        // Icon buttons are square at the size's height; a text button gets that height and a
        // minimum width, wider when the text carries an icon.
        val sizedModifier = if (isIcon) {
            // Example: an IconSpec at Small is 36 dp square with zero padding, and its icon is 16
            // dp unless the spec overrides it.
            modifier.size(buttonSize.height)
        } else {
            // Example: a Large TextSpec with either icon is 48 dp high and at least 184 dp wide,
            // and at least 160 dp wide without icons; defaultMinSize lets a longer label grow past
            // that.
            val withIcon = spec is LabelSpec.TextSpec && (spec.leadingIcon != null || spec.trailingIcon != null)
            modifier.height(buttonSize.height)
                .defaultMinSize(minWidth = if (withIcon) buttonSize.minWidthWithIcon else buttonSize.minWidth)
        }
        // Transparent styles (Secondary, Outlined, Plain, Small, Summary) keep a transparent
        // container when disabled instead of taking the border colour as a fill.
        val transparent = buttonStyle.container == Color.Transparent
        multipleEventsCutter { emitter ->
            Button(
                onClick = { emitter.emit(onClick) },
                modifier = sizedModifier,
                enabled = enabled,
                shape = buttonStyle.shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonStyle.container,
                    contentColor = buttonStyle.contentColor(selected),
                    disabledContainerColor = if (transparent) Color.Transparent else WarningColors.border,
                    disabledContentColor = WarningColors.mutedText,
                ),
                border = buttonStyle.border(enabled),
                contentPadding = if (isIcon) PaddingValues(0.dp) else buttonSize.contentPadding,
            ) {
                // The text style is looked up from the current typography on each composition and
                // set as the default that the label's Text calls inherit.
                ProvideTextStyle(buttonStyle.textStyle(Singletons.primary.current)) {
                    LabelContent(spec, buttonSize, buttonStyle, selected)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun renderText(
        text: String,
        modifier: Modifier = Modifier,
        size: ButtonSize? = null,
        style: ButtonStyle? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: () -> Unit,
    ) {
        // A plain TextSpec has no icons, so the button gets the size's plain minimum width.
        renderSpec(LabelSpec.TextSpec(text), modifier, size, style, enabled, selected, onClick)
    }

    @JvmStatic
    @Composable
    fun IconButton(
        spec: LabelSpec.IconSpec,
        modifier: Modifier = Modifier,
        size: ButtonSize? = null,
        style: ButtonStyle? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: () -> Unit,
    ) {
        // Taking an IconSpec here means the button is always in the square, unpadded icon form.
        renderSpec(spec, modifier, size, style, enabled, selected, onClick)
    }

    /**
     * A text label draws its text (or its override) between the optional icons; the leading icon
     * takes the text colour and the trailing one its own tint, each falling back to the button's
     * content colour. An icon label draws the icon alone.
     */
    @Composable
    private fun LabelContent(spec: LabelSpec, size: ButtonSize, style: ButtonStyle, selected: Boolean) {
        when (spec) {
            is LabelSpec.TextSpec -> Row(verticalAlignment = Alignment.CenterVertically) {
                // The leading icon sits before the text with iconSpacing after it; at Large that
                // is a 24 dp icon and an 8 dp gap.
                spec.leadingIcon?.let {
                    Icon(
                        painterResource(it), null,
                        Modifier.padding(end = size.iconSpacing).size(size.iconSize),
                        spec.textColor ?: LocalContentColor.current,
                    )
                }
                // An override label is drawn without a colour argument, so it always takes the
                // button's content colour, even when textColor is set.
                when (val label = spec.textCompatOverride) {
                    is CheckboxLabel.AnnotatedString -> Text(label.value, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    is CheckboxLabel.String -> Text(label.value, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // Color.Unspecified makes Text fall back to the content colour the Button
                    // provides, which follows selected and enabled.
                    null -> Text(spec.text, color = spec.textColor ?: Color.Unspecified, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                spec.trailingIcon?.let {
                    Icon(
                        painterResource(it), null,
                        Modifier.padding(start = size.iconSpacing).size(size.iconSize),
                        spec.trailingIconTint ?: LocalContentColor.current,
                    )
                }
            }
            is LabelSpec.IconSpec -> Icon(
                painterResource(spec.icon), null,
                Modifier.size(spec.iconSizeOverride ?: size.iconSize),
                LocalContentColor.current,
            )
        }
    }
}
