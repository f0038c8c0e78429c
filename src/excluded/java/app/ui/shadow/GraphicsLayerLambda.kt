/*
 * Three stateless callbacks: GraphicsLayerLambda calls b(0.99f) on its argument, and the other two
 * ignore theirs.
 */
package app.ui.shadow

import b2.o0_2

import u2.n2_2

internal object GraphicsLayerLambda : (o0_2) -> Unit {
    override fun invoke(graphicsLayer: o0_2) {
        graphicsLayer.b(0.99f)
    }
}

internal object EmptyCallback : (n2_2) -> Unit {
    override fun invoke(value: n2_2) = Unit
}

internal object EmptyIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
