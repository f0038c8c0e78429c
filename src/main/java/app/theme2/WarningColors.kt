/*
 * Maps every colour role the widgets ask for onto a palette constant, mostly by pointing an alias
 * at one root role per group (text, mutedText, primary, background, surface, border, link, Error,
 * Success). The members are plain vals initialised in declaration order, so an alias must be
 * declared after the role it copies; a forward reference would read the field before it is set.
 * Retinting a root role moves all of its aliases, but roles that name a palette constant directly
 * do not follow it.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import com.quadavex.ssom.composables.theme.Gradient_Luxury_Inside
import com.quadavex.ssom.composables.theme.Neutral_Grey_50
import com.quadavex.ssom.composables.theme.Neutral_Grey_Main
import com.quadavex.ssom.composables.theme.Primary_Brown_700
import com.quadavex.ssom.composables.theme.Primary_Brown_800
import com.quadavex.ssom.composables.theme.Primary_Brown_900
import com.quadavex.ssom.composables.theme.Primary_Brown_Main
import com.quadavex.ssom.composables.theme.Primary_Green_Main
import com.quadavex.ssom.composables.theme.Primary_Purple_100
import com.quadavex.ssom.composables.theme.Primary_Purple_900
import com.quadavex.ssom.composables.theme.Primary_Purple_Main
import com.quadavex.ssom.composables.theme.Secondary_Blue_Main
import com.quadavex.ssom.composables.theme.Secondary_Pink_600
import com.quadavex.ssom.composables.theme.Secondary_Pink_Main
import com.quadavex.ssom.composables.theme.Secondary_Yellow_Main
import com.quadavex.ssom.composables.theme.Semantic_Link_LightMode_Default
import com.quadavex.ssom.composables.theme.Semantic_Link_LightMode_Hover
import com.quadavex.ssom.composables.theme.Semantic_Red_Main
import com.quadavex.ssom.composables.theme.Semantic_Red_Warning
import com.quadavex.ssom.composables.theme.Semantic_Success_Main

/**
 * The app's colour roles over the palette in composables/theme/ColorKt.kt, as the widgets read
 * them (callers also import it as AppColors or Colors). Light theme: dark brown text on cream
 * surfaces, purple for the primary action and selection. Callers that read a capitalised twin
 * (Text, Title, Background...) read the lower-case role.
 */
object WarningColors {
    // Text
    val text = Primary_Brown_Main
    /**
     * These are aliases of text, so changing text recolours all of them, from textColor down to
     * price.
     */
    val textColor = text
    val textPrimary = text
    val PrimaryText = text
    val bodyText = text
    val titleText = text
    val title = text
    val label = text
    val labelColor = text
    val nameText = text
    val cardText = text
    val tagText = text
    val content = text
    val contentColor = text
    val price = text
    /**
     * In a price pair, price reads text, originalPrice reads this grey and discountedPrice reads
     * Error.
     */
    val mutedText = Neutral_Grey_50
    val contentMuted = mutedText
    val noteText = mutedText
    val emptyText = mutedText
    val Description = mutedText
    val dayCounterText = mutedText
    val originalPrice = mutedText

    // Primary, selection and accents
    val primary = Primary_Purple_Main
    /**
     * These are aliases of primary. ButtonStyle.contentColor reads selected, so a selected button
     * takes this purple.
     */
    val accent = primary
    val textAccent = primary
    val selected = primary
    val selectedLabel = primary
    val checked = primary
    val checkmark = primary
    val progressIndicator = primary
    val icon = primary
    val iconTint = primary
    val infoIcon = primary
    /**
     * Highlight, textHighlight and badge each name Secondary_Pink_Main directly rather than
     * aliasing Highlight, so changing Highlight leaves the other two as they are.
     */
    val Highlight = Secondary_Pink_Main
    val textHighlight = Secondary_Pink_Main
    val badge = Secondary_Pink_Main
    val Glow = Secondary_Pink_600
    /**
     * onPrimary is the content colour of the filled ButtonStyle entries, such as Primary and
     * PurchaseButtons.
     */
    val onPrimary = Color.White
    val onOverlay = Color.White
    val onPaintstroke = Color.White
    val snackbarContent = Color.White
    val snackbarContainer = Primary_Purple_100
    val overlay = Color.Black

    // Surfaces
    val background = Primary_Brown_800
    val backgroundColor = background
    val contentBackground = background
    /**
     * dialogBackground and surface are separate vals with the same Primary_Brown_900, so the
     * dialog fill can change without moving cards, panels or table rows.
     */
    val dialogBackground = Primary_Brown_900
    val surface = Primary_Brown_900
    val onSurface = text
    val cardBackground = surface
    val panelColor = surface
    val tableRow = surface
    val inputBackground = Primary_Brown_700
    val fieldContainer = inputBackground
    /**
     * Only fieldContainer aliases inputBackground; the image, server item and garlaDor roles
     * repeat Primary_Brown_700 themselves.
     */
    val imageBackground = Primary_Brown_700
    val imagePlaceholder = Primary_Brown_700
    val serverItemBackground = Primary_Brown_700
    val garlaDorBackground = Primary_Brown_700
    val surfaceSelected = Primary_Purple_900
    val tableHeader = Primary_Purple_900
    val offerPanel = Gradient_Luxury_Inside

    // Lines and tracks
    val border = Neutral_Grey_Main
    /**
     * These are aliases of border. LabelComponents also fills disabled opaque buttons with border,
     * and ButtonStyle draws disabled outlines in it.
     */
    val outline = border
    val unchecked = border
    val fieldIndicator = border
    val progressTrack = border
    val statusUnavailable = border

    // Links
    val link = Semantic_Link_LightMode_Default
    val linkColor = link
    val linkPressed = Semantic_Link_LightMode_Hover

    // States
    val Error = Semantic_Red_Main
    /**
     * These are aliases of Error; Warning below is a separate palette entry, not an alias.
     */
    val errorTextColor = Error
    val discountedPrice = Error
    val statusFull = Error
    val Warning = Semantic_Red_Warning
    val Success = Semantic_Success_Main
    val statusOnline = Success

    // News categories
    val horses = Primary_Green_Main
    /**
     * Category colours name palette constants directly, so gameUpdate stays Primary_Purple_Main
     * even if primary changes, and other stays Neutral_Grey_Main even if border changes.
     */
    val blog = Secondary_Blue_Main
    val gameUpdate = Primary_Purple_Main
    val offer = Secondary_Pink_Main
    val other = Neutral_Grey_Main
    val information = Secondary_Yellow_Main
}
