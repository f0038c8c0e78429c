/*
 * Builds a path from the shape's outline at the current size and layout direction, with one a1_2
 * call for each of the three outline kinds. It returns the result of c with a ContentDrawLambda
 * over that path.
 */
package app.ui.shadow

import b2.a1_2
import b2.j1_2
import b2.x0_2

internal class OutlineCacheDrawer(
    private val shape: j1_2
) : (y1.f_2) -> y1.i_2 {
    override fun invoke(drawResult: y1.f_2): y1.i_2 {
        val size = drawResult.n.k()
        val layoutDirection = drawResult.n.layoutDirection
        val outline = shape.a(size, layoutDirection, drawResult)
        val path = b2.n_2.a()
        when (outline) {
            is x0_2.b_2 -> a1_2.b(path, outline.a)
            is x0_2.c_2 -> a1_2.g(path, outline.a)
            is x0_2.a_2 -> a1_2.o(path, outline.a)
        }
        return drawResult.c(ContentDrawLambda(path))
    }
}
