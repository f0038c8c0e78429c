/*
 * Draws titled cards on a rounded surface. PrimaryCard places a header row, with an optional
 * tinted icon and a title, above caller content inside 24dp of padding, and leaves the surface to
 * PrimaryCardContainer. The container defaults to the warning card background, 8dp corners and no
 * inner padding, so PrimaryCard's own padding sets the spacing.
 */
package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.Dp
import app.theme2.WarningColors
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.Singletons.primary as LocalAppTypography

@Composable
fun PrimaryCard(
    content: @Composable ColumnScope.() -> Unit,
    iconRes : Int?,
    title : String,
    color : Color
){
    PrimaryCardContainer {
        Column(modifier = Modifier.padding(24.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no resource id the header shows the title alone; the icon has no content
                // description.
                if(iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = color
                    )
                }
                // The 16dp gap before the title applies only when an icon precedes it, so a title
                // without an icon starts flush with the padding.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = if (iconRes != null) 16.dp else 0.dp),
                    style = LocalAppTypography.current.h6
                )
            }
            content()
        }
    }
}

/**
 * The cards' container: a rounded surface in [backgroundColor] with its content in a column
 * inside [contentPadding].
 */
@Composable
fun PrimaryCardContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = WarningColors.cardBackground,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    cornerRadius: Dp = 8.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The corner radius is an absolute size, unlike the percentage shape used by drawCard.
    Surface(modifier = modifier, shape = RoundedCornerShape(cornerRadius), color = backgroundColor) {
        Column(modifier = Modifier.padding(contentPadding), content = content)
    }
}
