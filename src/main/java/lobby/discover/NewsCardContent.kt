/*
 * Lays out a news card's body as two stacked columns: a fixed-height image box on top and a padded
 * text column below. The image URL goes into a Coil ImageRequest built from the local context. The
 * title and description take their text styles from the app typography local.
 */
package lobby.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material.Text
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.theme2.WarningColors
import unnamed.Singletons.primary as LocalAppTypography
import com.quadavex.ssom.R

@Composable
fun NewsCardContent(
    imageUrl: String?,
    title: String,
    description: String
) {
    Column {
        // The fixed 100 dp height keeps every card's image area the same size, whatever the
        // image's aspect ratio.
        Column(
            Modifier
                .height(100.dp)
                .fillMaxWidth()
        ) {
            val context = LocalContext.current
            // The request is rebuilt on each recomposition. Crossfade animates the switch from the
            // placeholder to the loaded image.
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()

            // Crop fills the fixed-height box by trimming the edges. A placeholder shows while loading, and
            // the fallback drawable shows on failure. A null description marks the image as
            // decorative.
            AsyncImage(
                modifier = Modifier
                    .fillMaxSize(),
                model = imageRequest,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = ColorPainter(WarningColors.imagePlaceholder),
                error = painterResource(id = R.drawable.bg_news_fallback)
            )
        }
        // SpaceBetween places the title at the top and the description at the bottom whenever the
        // column has spare height.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // fillMaxHeight asks for the column's full height constraint. The title has no line
            // limit or overflow setting, so long titles wrap rather than being cut with an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = 0.dp),
                style = LocalAppTypography.current.smallSemiBold,
            )
            // Capped at three lines, with an ellipsis marking any cut-off text.
            Text(
                text = description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = LocalAppTypography.current.xxSmallMedium,
            )
        }
    }
}
