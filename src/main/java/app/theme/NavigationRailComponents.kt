/*
 * Draws a fixed-width navigation rail whose route entries sit vertically centered in a scrolling
 * column, each drawn by NavigationRailItem with an icon, a one-line label and an optional count
 * badge. NavigationRailExtended marks an item selected by matching its path against selectedLabel,
 * looks up its badge count and passes down a remembered click callback. NavigationRailItem turns
 * these values into the background color, the icon size and the badge.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation.Route
import app.theme2.WarningColors
import app.ui.Dimens
import app.ui.NavigationRailContainer
import unnamed.Singletons

@Composable
fun NavigationRailExtended(
  modifier: Modifier = Modifier,
  items: List<Route>,
  badgeCounts: Map<Route, Int>,
  selectedLabel: String,
  width: Dp,
  contentWidth: Dp,
  containerColor: Color = WarningColors.surface,
  onItemSelected: (Route) -> Unit
) {
  // Because the end padding comes before the width in the chain, the rail keeps
  // Dimens.navigationRailWidth for itself and the extra width of empty space lies outside it. The
  // shadow, applied after the padding, is drawn around the rail only.
  NavigationRailContainer(
    modifier = modifier
      .padding(end = width)
      .shadow(8.dp, RoundedCornerShape(0.dp))
      .width(Dimens.navigationRailWidth),
    containerColor = containerColor,
    elevation = 0.dp
  ) {
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.verticalScroll(scrollState).matchParentSize()) {
      // Flexible space above and below keeps the items vertically centered
      Spacer(Modifier.weight(1f))
      items.forEachIndexed { index, item ->
        val selected = item.path == selectedLabel
        val isFirst = index == 0
        // A route with no entry in badgeCounts gives null, which hides the badge; a stored count
        // of 0 still shows a badge reading "0".
        val badgeCount = badgeCounts[item]
        // Keyed on the callback and the item, so the same lambda instance is reused across
        // recompositions until one of them changes.
        val onClick = remember(onItemSelected, item) { { onItemSelected(item) } }
        NavigationRailItem(
          icon = item.iconRes,
          label = stringResource(item.titleRes),
          selected = selected,
          isFirst = isFirst,
          badgeCount = badgeCount,
          onClick = onClick
        )
      }
      Spacer(Modifier.weight(1f))
      // Its height is contentWidth, so it adds a fixed strip below the lower spacer and the
      // centered items sit above that strip.
      Text(text = "", modifier = Modifier.height(contentWidth).background(Color.Transparent, RectangleShape))
    }
  }
}

@Composable
fun NavigationRailItem(
  icon: Int,
  label: String,
  modifier: Modifier = Modifier,
  selected: Boolean,
  isFirst: Boolean,
  badgeCount: Int?,
  onClick: () -> Unit
) {
  val textColor = if (selected) WarningColors.onSurface else WarningColors.onSurface
  val color = if (selected) WarningColors.surfaceSelected else WarningColors.surface
  val onItemClick = remember(onClick) { { onClick() } }
  Column(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .background(color, RectangleShape)
      .clickable(onClick = onItemClick),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box {
      // The first item's icon is 32dp and the others are 24dp, so the first entry stands out even
      // when it is not selected.
      Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.padding(top = 8.dp).size(if (isFirst) 32.dp else 24.dp),
        tint = textColor
      )
      if (badgeCount != null) {
        // The offset is measured from the Box's top-left corner. With a 24dp icon the badge starts
        // 4dp past the icon's right edge, while on the 32dp first icon it overlaps the last 4dp.
        Badge(modifier = Modifier.offset(28.dp, 2.dp), containerColor = WarningColors.badge) {
          Text(text = badgeCount.toString(), modifier = Modifier, color = WarningColors.onSurface)
        }
      }
    }
    // The label is cut to one line, so long route titles do not change the item's height.
    Text(
      text = label,
      modifier = Modifier.padding(bottom = 8.dp),
      color = textColor,
      maxLines = 1,
      style = Singletons.primary.current.xxSmallSemiBold
    )
  }
}
