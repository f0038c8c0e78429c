/*
 * Returns Unit for kind 0, else the input cast to AsyncImagePainter.State.
 */
package app.ui.bindings

import coil3.compose.AsyncImagePainter

class PainterStateMapper(val kind: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> Unit
        else -> input as AsyncImagePainter.State
    }
}
