/*
 * Pins an element to the parent's top and start and ends it at the given vertical guideline.
 * fillToConstraints makes its width the whole span between the parent start and the guideline,
 * rather than the width of its content.
 */
package lobby.discover

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class FooterConstraints(
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor
): (ConstrainScope)->Unit{
    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.top.linkTo(parent.top)
        constraintScope.start.linkTo(parent.start)
        constraintScope.end.linkTo(guideline)
        constraintScope.width = Dimension.fillToConstraints
        return Unit
    }
}
