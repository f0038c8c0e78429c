package app.ui.label

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import com.quadavex.ssom.composables.theme.Neutral_Grey_Main
import com.quadavex.ssom.composables.theme.Primary_Brown_Main
import com.quadavex.ssom.composables.theme.Primary_Purple_900
import com.quadavex.ssom.composables.theme.Secondary_Yellow_Main
import unnamed.Typography

/**
 * How a LabelComponents button looks: container and content colours (enabled and disabled), an
 * optional outline, the corner radius, and the text style picked from the theme's typography.
 */
enum class ButtonStyle(
    val container: Color,
    val content: Color,
    val outline: Color?,
    val cornerRadius: Dp,
    val textStyle: (Typography) -> TextStyle,
) {
    Primary(WarningColors.primary, WarningColors.onPrimary, null, 24.dp, { it.smallBold }),
    Default(WarningColors.primary, WarningColors.onPrimary, null, 24.dp, { it.smallBold }),
    Filled(WarningColors.primary, WarningColors.onPrimary, null, 24.dp, { it.smallBold }),
    Secondary(Color.Transparent, WarningColors.primary, WarningColors.primary, 24.dp, { it.smallBold }),
    Outlined(Color.Transparent, WarningColors.primary, WarningColors.primary, 24.dp, { it.smallBold }),
    Plain(Color.Transparent, WarningColors.link, null, 4.dp, { it.smallSemiBold }),
    Small(Color.Transparent, WarningColors.link, null, 4.dp, { it.xSmallSemiBold }),
    Summary(Color.Transparent, WarningColors.link, null, 4.dp, { it.xSmallMedium }),
    Stepper(Primary_Purple_900, WarningColors.primary, WarningColors.primary, 50.dp, { it.smallBold }),
    SignInWithGoogle(Color.White, Primary_Brown_Main, Neutral_Grey_Main, 24.dp, { it.smallSemiBold }),
    PurchaseButtons(WarningColors.primary, WarningColors.onPrimary, null, 8.dp, { it.smallBlack }),
    HighlightedPurchaseButtons(Secondary_Yellow_Main, Primary_Brown_Main, null, 8.dp, { it.smallBlack });

    val shape get() = RoundedCornerShape(cornerRadius)

    fun border(enabled: Boolean): BorderStroke? =
        outline?.let { BorderStroke(1.dp, if (enabled) it else WarningColors.border) }

    /** The content colour; a selected button shows the selection colour. */
    fun contentColor(selected: Boolean): Color = if (selected) WarningColors.selected else content
}

/**
 * Button sizes: height, minimum width (wider when the text has an icon), padding of a text
 * label, and the size of and gap after its icons.
 */
enum class ButtonSize(
    val height: Dp,
    val minWidth: Dp,
    val minWidthWithIcon: Dp,
    val contentPadding: PaddingValues,
    val iconSize: Dp,
    val iconSpacing: Dp,
) {
    Large(48.dp, 160.dp, 184.dp, PaddingValues(horizontal = 24.dp), 24.dp, 8.dp),
    Small(36.dp, 96.dp, 120.dp, PaddingValues(horizontal = 16.dp), 16.dp, 4.dp),
}
