/*
 * Immutable data classes modelling a SKU page as information sections and slides, with nested
 * types for bullets and images; every property is read-only, and only a bullet's icon is nullable.
 */
package com.quadavex.ssom.networking.data.offers

data class SkuPageV1(
    val information_sections: List<SkuPageInformationSection>,
    val slides: List<SkuSlide>,
) {
    data class SkuSlide(
        val type: String,

        val image: SkuImage,
        val double_starcoins: Boolean,
        val text1: String,
        val text1_old: String,
        val text2: String,
        val funny_meme: String,
    )

    data class SkuPageInformationSection(
        val title: String,
        val description: String,
        val bullets: List<SkuBullet>,
    )

    data class SkuBullet(
        val title: String,
        val icon: SkuImage?,
    )

    /**
     * Slides and bullets use this same image shape; width, height and aspectRatio are stored
     * separately, so nothing here keeps aspectRatio equal to width divided by height.
     */
    data class SkuImage(
        val aspectRatio: Double,
        val width: Double,
        val height: Double,
        val src: String,
        val srcSet: String,
        val webpSrcSet: String,
        val alt: String,
        val title: String,
        val base64: String,
    )
}
