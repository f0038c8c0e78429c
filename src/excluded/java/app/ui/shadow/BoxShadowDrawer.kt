/*
 * Paints one shadow for the current draw size with a paint that may carry a blur mask. An outer
 * shadow fills the shape's outline grown by the spread on each side. An inner shadow negates the
 * spread and clips to the ungrown outline. It then draws into a saveLayer whose color matrix
 * rewrites alpha. The native canvas is restored to its earlier save count afterwards.
 */
package app.ui.shadow

import android.graphics.BlurMaskFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import b2.a1_2
import b2.c0_2
import b2.e0_2
import b2.j1_2
import b2.x0_2

import kotlin.math.abs

internal class BoxShadowDrawer(
    private val inner: Boolean,
    private val color: Long,
    private val blurRadius: Float,
    private val spreadRadius: Float,
    private val shape: j1_2,
    private val offset: Long
) : (d2.c_2) -> Unit {
    override fun invoke(drawScope: d2.c_2) {
        with(drawScope) {
            // H1 is called before the shadow in inner mode and after it otherwise.
            if (inner) H1()
            val canvas = Q0().a()
            val argb = e0_2.m(color)
            // Paint for shadow
            val layerPaint = b2.k_2.a()
            val frameworkPaint = layerPaint.a
            // A blur mask is set only for a finite, nonzero radius: infinity and NaN fail the
            // first test, 0 fails the second, and the paint then has no mask filter.
            if (abs(blurRadius) <= Float.MAX_VALUE && blurRadius != 0f) {
                frameworkPaint.maskFilter = BlurMaskFilter(N0(blurRadius), BlurMaskFilter.Blur.NORMAL)
            }
            frameworkPaint.color = argb

            // An inner shadow spreads inwards, so its spread is negated
            val spreadRadiusPx = if (inner) -N0(spreadRadius) else N0(spreadRadius)
            val noDensitySpreadRadius = spreadRadiusPx == 0f

            // Shadow outline size, grown by the spread on every side
            val drawSize = k()
            // Without spread, drawSize is used as is. Otherwise width (high 32 bits) and height
            // (low 32 bits) are unpacked, each grown by twice the spread, and repacked. Example:
            // 100×40 with a spread of 5 px becomes 110×50, while in inner mode the spread is -5
            // and it becomes 90×30.
            val size = if (noDensitySpreadRadius) {
                drawSize
            } else {
                val grow = 2 * spreadRadiusPx
                val width = Float.fromBits((drawSize shr 32).toInt()) + grow
                val height = Float.fromBits((drawSize and 0xffffffffL).toInt()) + grow
                (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
            }
            val outlineLayoutDirection = layoutDirection
            val outlineDensity = q3.d_2(density, G0())
            val outline = shape.a(size, outlineLayoutDirection, outlineDensity)

            val nativeCanvas = b2.c_2.a(canvas)
            val saveCount = nativeCanvas.save()

            // The inset outline is computed at the ungrown drawSize. A rounded outline is first
            // turned into a path, and the outline's bounds a–d size the saveLayer.
            if (inner) {
                val insetOutline = if (noDensitySpreadRadius) {
                    outline
                } else {
                    shape.a(drawSize, outlineLayoutDirection, outlineDensity)
                }
                when (insetOutline) {
                    is x0_2.a_2 -> canvas.j(insetOutline.a, 1)
                    is x0_2.b_2 -> canvas.u(insetOutline.a)
                    is x0_2.c_2 -> {
                        val insetPath = b2.n_2.a()
                        a1_2.g(insetPath, insetOutline.a)
                        canvas.j(insetPath, 1)
                    }
                }

                val innerBounds = insetOutline.a()
                // The layer inverts the alpha of what is drawn into it
                val saveLayerPaint = Paint()
                // RGB passes through unchanged, and alpha becomes c0_2.d(color) × 255 minus the
                // drawn alpha, clamped to 0–255. Example: with a constant of 255, a fully drawn
                // pixel ends at 0 and an untouched one at 255.
                saveLayerPaint.colorFilter = ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            1f, 0f, 0f, 0f, 0f,
                            0f, 1f, 0f, 0f, 0f,
                            0f, 0f, 1f, 0f, 0f,
                            0f, 0f, 0f, -1f, c0_2.d(color) * 255f
                        )
                    )
                )
                nativeCanvas.saveLayer(
                    innerBounds.a,
                    innerBounds.b,
                    innerBounds.c,
                    innerBounds.d,
                    saveLayerPaint
                )
            }
            // The offset halves are unpacked as for drawSize and each is reduced by the spread,
            // since the grown outline is larger by twice the spread. Offset 0 with spread 5 gives
            // -5, -5.
            canvas.o(
                N0(Float.fromBits((offset shr 32).toInt())) - spreadRadiusPx,
                N0(Float.fromBits((offset and 0xffffffffL).toInt())) - spreadRadiusPx
            )
            when (outline) {
                is x0_2.b_2 -> canvas.h(outline.a, layerPaint)
                is x0_2.c_2 -> {
                    val roundRect = outline.a
                    val path = outline.b
                    if (path != null) {
                        canvas.q(path, layerPaint)
                    } else {
                        val radius = roundRect.h
                        canvas.k(
                            roundRect.a,
                            roundRect.b,
                            roundRect.c,
                            roundRect.d,
                            Float.fromBits((radius shr 32).toInt()),
                            Float.fromBits((radius and 0xffffffffL).toInt()),
                            layerPaint
                        )
                    }
                }
                is x0_2.a_2 -> canvas.q(outline.a, layerPaint)
            }
            // Restoring to saveCount also pops the saveLayer opened in inner mode.
            nativeCanvas.restoreToCount(saveCount)
            if (!inner) H1()
        }
    }
}
