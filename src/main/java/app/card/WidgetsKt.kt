/*
 * Builds panel-style containers from Compose material pieces. drawPanel puts a column of content
 * into a shadowed, rounded Card inside a padded Box and can draw overlay content above it.
 * drawLabeledPanel passes a title row from drawTextBlock to drawPanel, ahead of the caller's
 * content. drawIconRow paints a simpler shadowed background behind a column, and drawTextBlock
 * lays out an optional icon, a title and an optional subtitle in one row.
 */
package app.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalAppShapes
import app.theme2.WarningColors
import unnamed.Singletons.primary as LocalAppTypography

/**
 * Elevation sets only the corner radius in dp, so the default 8f gives 8 dp corners while the
 * shadow stays 4 dp; verticalAlignment sets the column's horizontal alignment.
 */
@Composable
fun drawPanel(
    modifier: Modifier,
    contentModifier: Modifier = Modifier,
    color: Color = WarningColors.panelColor,
    padding: PaddingValues = PaddingValues(12.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    elevation: Float = 8f,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    verticalAlignment: Alignment.Horizontal = Alignment.Start,
    trailingContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Outer padding sits outside the card, so the trailing overlay shares the same padded area as
    // the card.
    Box(modifier = modifier.padding(padding)) {
        // The corner radius is used both for the shadow and for the card shape
        Card(
            modifier = Modifier.fillMaxWidth().shadow(4.dp, RoundedCornerShape(elevation.dp)),
            shape = RoundedCornerShape(elevation.dp),
            colors = CardDefaults.cardColors(containerColor = color),
            border = null
        ) {
            // contentPadding is added after the caller's contentModifier, so it applies inside
            // whatever size or padding the caller set.
            Column(
                modifier = contentModifier.padding(contentPadding),
                horizontalAlignment = verticalAlignment,
                content = content
            )
        }
        // Drawn on top of the card, inside the same box
        trailingContent?.invoke(this)
    }
}

/**
 * The title row is drawn first, followed by the caller's content in the same column; textColor
 * tints only the icon, not the title text.
 */
@Composable
fun drawLabeledPanel(
    modifier: Modifier,
    contentModifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    iconRes: Int?,
    textColor: Color = Color.Unspecified,
    color: Color = WarningColors.panelColor,
    padding: PaddingValues = PaddingValues(12.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // Elevation, contentPadding and trailing content keep drawPanel's defaults here.
    drawPanel(modifier = modifier, contentModifier = contentModifier, color = color, padding = padding, content = {
        drawTextBlock(title = text, iconRes = iconRes, iconTint = textColor)
        content()
    })
}

/**
 * leftPadding is applied on every side, startPadding is the background colour, padding is the
 * shape and width is the column content.
 */
@Composable
fun drawIconRow(
    modifier: Modifier,
    leftPadding: PaddingValues = PaddingValues(24.dp),
    startPadding: Color = WarningColors.panelColor,
    padding: RoundedCornerShape = LocalAppShapes.current.medium,
    width: @Composable ColumnScope.() -> Unit
) {
    // Shadow, then background clipped to the shape, then padding, so the 24 dp default inset falls
    // inside the painted background.
    Box(modifier = modifier.shadow(4.dp, padding).background(startPadding, padding).padding(leftPadding)) {
        Column(content = width)
    }
}

@Composable
fun drawTextBlock(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    iconRes: Int?,
    iconTint: Color = Color.Unspecified
) {
    // Multi-line titles are aligned to the top, single-line ones centered
    val rowAlignment = if (title.contains("\n", false)) Alignment.Top else Alignment.CenterVertically
    // The 24 dp bottom padding separates the row from the content that follows it.
    Row(modifier = modifier.padding(bottom = 24.dp), verticalAlignment = rowAlignment) {
        iconRes?.let { resId ->
            Icon(painterResource(resId), null, Modifier.size(24.dp), tint = iconTint)
        }
        // The 16 dp gap appears only when an icon is present, so a title without an icon sits
        // flush at the start.
        val titleModifier = Modifier.padding(start = if (iconRes != null) 16.dp else 0.dp)
        // With a subtitle, the title takes the remaining width and pushes the subtitle to the end;
        // without one, the title keeps its natural width.
        Text(
            title,
            if (subtitle != null) titleModifier.weight(1f, true) else titleModifier.then(Modifier),
            style = LocalAppTypography.current.smallSemiBold
        )
        // The subtitle uses the same style as the title, with an 8 dp gap.
        subtitle?.let { sub ->
            Text(sub, Modifier.padding(start = 8.dp), style = LocalAppTypography.current.smallSemiBold)
        }
    }
}
