/*
 * Fills a box's four corners with one decoration each, giving every one the same radius value and
 * its own corner alignment.
 */
package app.theme3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.card.CornerPlant as PlantDecoration

internal val DialogSwatchContent: @Composable BoxScope.() -> Unit = {
    val circle_radius = minOf(120.dp, 300.dp / 2)

    val corners = listOf(
        Alignment.TopStart,    // 左上
        Alignment.BottomStart, // 左下
        Alignment.TopEnd,      // 右上
        Alignment.BottomEnd    // 右下
    )

    // 四个角落各放一个装饰
    corners.forEach { alignment ->
        PlantDecoration(circle_radius.value, alignment)
    }
}
