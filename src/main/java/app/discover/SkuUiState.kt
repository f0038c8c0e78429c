package app.discover

import app.consent.flag.OfferWrapper

/**
 * UI model for one offer; isDiscounted defaults to false when not given.
 */
data class SkuUiState(
  val title: String,
  val expiry: String?,
  val skuSlides: List<GarlaDorSlide>,
  val skuInformationSections: List<SkuUiInformationSection>,
  val purchasePrice: String,
  val originalPrice: String?,
  val purchaseInfo: String,
  val isDoubleStarCoins: Boolean,
  val isDiscounted: Boolean = false,
  val offer: OfferWrapper?,
) {
  /**
   * The title keys this section in PositionTracker's map, so sections with equal titles overwrite
   * each other.
   */
  data class SkuUiInformationSection(
    val title: String,
    val description: String,
    val bullets: List<SkuUiBullet>,
  ) {
    data class SkuUiBullet(val title: String, val icon: String?)
  }
}
