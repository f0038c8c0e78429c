package lobby.changeserver

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quadavex.ssom.R
import app.theme2.LocalAppShapes
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.shadow
import app.theme2.WarningColors as AppColors
import unnamed.Singletons.primary as LocalAppTypography

/**
 * Composable for rendering a server item in a list.
 *
 * @param name The display name of the server.
 * @param iconUrl The URL of the server's icon.
 * @param serverState The current state of the server (e.g., online, offline).
 * @param modifier The modifier to be applied to the composable.
 * @param isSelected Indicates whether the server is currently selected.
 * @param showEdit Indicates whether to show the edit icon.
 * @param onEditClick Callback triggered when the item (unless the server is full) or the edit icon is clicked.
 */
@Composable
fun ServerItem(
  name: String,
  iconUrl: String,
  serverState: ServerState,
  modifier: Modifier = Modifier,
  isSelected: Boolean = false,
  showEdit: Boolean = false,
  onEditClick: () -> Unit = {},
) {
  // Only Full blocks row clicks and dims the row; Offline and Maintenance stay clickable.
  val isFull = serverState is ServerState.Full
  // Full servers are dimmed and cannot be clicked.
  val alpha = if (isFull) 0.3f else 1.0f
  val shadowModifier = if (isSelected) {
    Modifier.shadow(20.dp, ambientColor = Color(0xFFC93FFA).copy(alpha = alpha), spotColor = Color(0xFFC93FFA).copy(alpha = alpha))
  } else {
    // With a full server the black shadow drops to 0.2 × 0.3 = 0.06 alpha.
    Modifier.shadow(10.dp, ambientColor = Color.Black.copy(alpha = 0.2f * alpha), spotColor = Color.Black.copy(alpha = 0.2f * alpha))
  }

  // Modifier order matters: the outer 10dp padding leaves room for the shadow, and the click area
  // covers the whole 200×66 box. Alpha comes last, so the shadow and background are not dimmed by
  // it, which is why the shadow colours apply alpha themselves.
  Row(
    modifier = modifier
      .padding(10.dp)
      .then(shadowModifier)
      .background(AppColors.serverItemBackground, LocalAppShapes.current.medium)
      .width(200.dp)
      .height(66.dp)
      .then(if (!isFull) Modifier.clickable { onEditClick() } else Modifier)
      .padding(horizontal = 24.dp, vertical = 8.dp)
      .alpha(alpha),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A placeholder, error and fallback of the same grey mean a slow, failed or null URL all show
    // a grey circle.
    AsyncImage(
      model = ImageRequest.Builder(LocalContext.current)
        .data(iconUrl)
        .crossfade(true)
        .build(),
      contentDescription = null,
      modifier = Modifier.padding(end = 12.dp).size(50.dp).clip(CircleShape),
      placeholder = ColorPainter(Color.LightGray),
      error = ColorPainter(Color.LightGray),
      fallback = ColorPainter(Color.LightGray),
      contentScale = ContentScale.Crop,
    )

    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = name,
        modifier = Modifier.fillMaxWidth().padding(bottom = 0.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.smallBold,
      )
      // Maintenance uses a 10sp label; other states use 12sp.
      Text(
        text = stringResource(serverState.labelRes),
        modifier = Modifier.fillMaxWidth(),
        color = serverState.textColor,
        fontSize = serverState.fontSize,
        style = LocalAppTypography.current.xSmallMedium,
      )
    }

    // The edit icon has its own click handler, so it still fires on a full server.
    if (showEdit) {
      Icon(
        painter = painterResource(R.drawable.ic_account_edit),
        contentDescription = null,
        modifier = Modifier.size(16.dp).clickable { onEditClick() },
        tint = Color.White,
      )
    }
  }
}
