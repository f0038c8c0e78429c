/*
 * Immutable data classes with no behaviour of their own, nested so that a timestamped response
 * holds the active theme, whose shop background holds an image description, a focal point and a
 * filename.
 */
package com.quadavex.ssom.networking.data.theme

import java.util.Date

data class CurrentThemeResponse(
    val updatedAt: Date,
    val activeTheme: ActiveTheme
) {
    data class ActiveTheme(
        val id: String,
        val name: String,
        val shopBackground: ThemeBackground
    ) {
        data class ThemeBackground(
            val responsiveImage: ResponsiveImage,
            val focalPoint: FocalPoint,
            val filename: String
        ) {
            data class FocalPoint(
                val x: Double,
                val y: Double
            )

            /**
             * The class keeps aspectRatio as its own field and never computes it from width and
             * height, so nothing here makes the three values agree.
             */
            data class ResponsiveImage(
                val webpSrcSet: String,
                val src: String,
                val srcSet: String,
                val width: Int,
                val height: Int,
                val aspectRatio: Double
            )
        }
    }
}
