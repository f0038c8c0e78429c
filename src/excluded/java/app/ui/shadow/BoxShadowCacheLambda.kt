/*
 * Holds the shadow settings given by boxShadow and, when invoked, returns the result of c with a
 * BoxShadowDrawer built from them.
 */
package app.ui.shadow

import b2.j1_2

internal class BoxShadowCacheLambda(
  private val inner: Boolean,
  private val color: Long,
  private val blurRadius: Float,
  private val spreadRadius: Float,
  private val shape: j1_2,
  private val offset: Long
) : (y1.f_2) -> y1.i_2 {
  override fun invoke(drawResult: y1.f_2): y1.i_2 =
    drawResult.c(BoxShadowDrawer(inner, color, blurRadius, spreadRadius, shape, offset))
}
