/*
 * Display data for one SKU: slides, titled information sections with bullets that may have icons,
 * prices and an optional offer. The expiry and originalPrice fields are nullable, and isDiscounted
 * defaults to false.
 */
package app.discover

import app.consent.flag.OfferWrapper

data class SkuUiState(
  val title: String,
  val expiry: String?,
  val skuSlides: List<GarlaDorSlide>,
  val skuInformationSections: List<SkuInformationSection>,
  val purchasePrice: String,
  val originalPrice: String?,
  val purchaseInfo: String,
  val isDoubleStarCoins: Boolean,
  val isDiscounted: Boolean = false,
  val offer: OfferWrapper?,
) {
  data class SkuInformationSection(
    val title: String,
    val description: String,
    val bullets: List<SkuBullet>,
  ) {
    data class SkuBullet(val title: String, val iconUrl: String?)
  }
}
