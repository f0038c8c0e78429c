/*
 * Holds two composable BoxScope lambdas with identical bodies. Each calls TitleFlatDialogIconRow
 * with 145 and null once per corner of the box: top-start, bottom-start, top-end and bottom-end.
 */
package app.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.account.TitleFlatDialogIconRow

object DialogLambdas {
    val ContentLambda: @Composable BoxScope.() -> Unit = {
        listOf(
            Alignment.TopStart,
            Alignment.BottomStart,
            Alignment.TopEnd,
            Alignment.BottomEnd
        ).forEach { alignment ->
            TitleFlatDialogIconRow(145, alignment, null)
        }
    }

    /**
     * Makes the same four corner calls as ContentLambda, so swapping one lambda for the other
     * changes nothing.
     */
    val CornerDecorationsLambda: @Composable BoxScope.() -> Unit = {
        listOf(
            Alignment.TopStart,
            Alignment.BottomStart,
            Alignment.TopEnd,
            Alignment.BottomEnd
        ).forEach { alignment ->
            TitleFlatDialogIconRow(145, alignment, null)
        }
    }
}
