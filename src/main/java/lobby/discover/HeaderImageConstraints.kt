/*
 * Pins an element to the parent's top, spanning from the parent start to the vertical guideline,
 * with a fixed 260dp height. The width fills that span rather than wrapping content. The rules
 * match HeaderTextConstraints, so the image header and the text header take the same slot.
 */
package lobby.discover

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class HeaderImageConstraints(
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
