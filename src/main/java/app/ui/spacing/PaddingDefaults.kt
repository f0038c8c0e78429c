/*
 * Works out horizontal padding in dp from the start display-cutout inset plus optional fixed
 * amounts. Insets are resolved with LayoutDirection.Ltr, so start and end always mean the left and
 * right edges whatever the locale.
 */
package app.ui.spacing

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection

object PaddingDefaults {
    const val minimumSpacing: Float = 32f
    const val maximumWidth: Float = 120f

    private val startPadding: Float
        @Composable
        get() = WindowInsets.displayCutout.asPaddingValues().calculateStartPadding(LayoutDirection.Ltr).value

    val endPadding: Float
        @Composable
        get() = WindowInsets.safeGestures.asPaddingValues().calculateEndPadding(LayoutDirection.Ltr).value

    @Composable
    fun calculatePadding(
        includeMinimumSpacing: Boolean = true,
        includeMaximumWidth: Boolean = true
    ): Float {
        val left = startPadding
        val minimum = if (includeMinimumSpacing) minimumSpacing else 0f
        // With a 24dp cutout, both flags set gives 120 + 32 + 24 = 176, leaving out the maximum
        // width gives 56, and leaving out both gives 24.
        return if (includeMaximumWidth) {
            maximumWidth + minimum + left
        } else {
            minimum + left
        }
    }
}
