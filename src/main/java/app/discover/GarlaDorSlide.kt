/*
 * Models the kinds of slide shown for a SKU: a bare image, or an image with three text fields for
 * allowance or star coin content.
 */
package app.discover

sealed interface GarlaDorSlide {
  data class ImageSlide(val imageUrl: String) : GarlaDorSlide

  data class AllowanceSlide(
    val imageUrl: String,
    val text1old: String,
    val text1: String,
    val text2: String,
  ) : GarlaDorSlide

  data class StarCoinSlide(
    val imageUrl: String,
    val text1old: String,
    val text1: String,
    val text2: String,
  ) : GarlaDorSlide
}
