/*
 * ContentDrawLambda saves a value from the draw context, applies the path with op 0 and calls H1.
 * It hands the saved value to c2.i_2.a in finally, so that runs even if H1 throws.
 * ToggleableStateSetter writes On or Off under b0_2.J only for a non-null b() and returns whether
 * it wrote.
 */
package app.ui.shadow

import b3.b0_2
import b3.j0_2

internal class ContentDrawLambda(
  private val path: b2.l
) : (d2.c_2) -> Unit {
  override fun invoke(drawScope: d2.c_2) {
    val drawContext = drawScope.Q0()
    val previousSize = drawContext.d()
    drawContext.a().d()
    try {
      // Remove content if it's inside the shape
      drawContext.a.a(path, 0)
      drawScope.H1()
    } finally {
      c2.i_2.a(drawContext, previousSize)
    }
  }
}

internal class ToggleableStateSetter(
  private val receiver: j0_2
) : (v1.o_2) -> Boolean {
  override fun invoke(state: v1.o_2): Boolean {
    var handled = false
    val checked = state.b()
    if (checked != null) {
      val toggleableState = if (checked) d3.a_2.On else d3.a_2.Off
      receiver.e(b0_2.J, toggleableState)
      handled = true
    }
    return handled
  }
}
