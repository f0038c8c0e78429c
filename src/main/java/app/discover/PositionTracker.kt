/*
 * Layout callback that records a section's vertical position minus a fixed offset, keyed by
 * section title, so sections sharing a title overwrite each other.
 */
package app.discover

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class PositionTracker(
  private val positionMap: MutableMap<String, Int>,
  private val item: SkuUiState.SkuInformationSection,
  private val offset: Int,
) : (LayoutCoordinates) -> Unit {
  override fun invoke(coordinates: LayoutCoordinates) {
    positionMap[item.title] = coordinates.positionInParent().y.toInt() - offset
  }
}
