/*
 * Gives the text header the parent's top, the span from the parent start to the guideline, and a
 * fixed 260dp height. This matches the 260dp title drawn inside it and the image header's box, so
 * swapping the two does not shift the content below.
 */
package lobby.discover

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class HeaderTextConstraints(
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor
): (ConstrainScope)->Unit{
    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start)
        constraintScope.end.linkTo(guideline)
        constraintScope.top.linkTo(parent.top)
        constraintScope.height = Dimension.value(260.dp)
        constraintScope.width = Dimension.fillToConstraints
        return Unit
    }
}
