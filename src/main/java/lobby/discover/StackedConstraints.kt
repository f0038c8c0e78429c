/*
 * Places the news column. Its start is the parent's start plus startMargin, its end is the
 * campaigns' start, and its bottom is the privacy link. Its top is below the header on wide
 * screens and below player info otherwise. Both dimensions fill these spans, so the column's size
 * comes from its neighbours rather than its content.
 */
package lobby.discover

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StackedConstraints(
    private val startMargin: Dp,
    private val isWideScreen: Boolean,
    private val header: ConstrainedLayoutReference,
    private val playerInfo: ConstrainedLayoutReference,
    private val privacyLink: ConstrainedLayoutReference,
    private val campaigns: ConstrainedLayoutReference
): (ConstrainScope)->Unit{
    override fun invoke(constraintScope: ConstrainScope) {
        val top = constraintScope.top
        // LobbyContent passes the display cutout's start inset as startMargin, which keeps the
        // column clear of a cutout on that side.
        constraintScope.start.linkTo(constraintScope.parent.start, startMargin)
        if(isWideScreen)
        {
            top.linkTo(header.bottom)
        }else{
            top.linkTo(playerInfo.bottom)
        }
        constraintScope.bottom.linkTo(privacyLink.top)
        constraintScope.end.linkTo(campaigns.start)
        constraintScope.height = Dimension.fillToConstraints
        constraintScope.width = Dimension.fillToConstraints
        return Unit
    }
}
