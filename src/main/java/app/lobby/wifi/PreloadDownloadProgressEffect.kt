/*
 * Prepares progress values while the download content is still hidden. When both measured heights
 * are positive, it resets progress, sets a target and marks progress as ready. If either height is
 * zero, it changes nothing.
 */
package app.lobby.wifi

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

// Sets the starting offsets once both heights have been measured.
suspend fun PreloadDownloadProgressEffect(
    showDownloadContent: MutableState<Boolean>,
    targetFiles: MutableState<IntSize>,
    remainingFiles: MutableState<IntSize>,
    progress: MutableFloatState,
    progressTarget: MutableFloatState,
    progressReady: MutableState<Boolean>
) {
    if (
        !showDownloadContent.value
        && targetFiles.value.height > 0
        && remainingFiles.value.height > 0
    ) {
        progress.floatValue = 0f
        // For example, a target height of 500 and a remaining height of 200 give a target of 300f.
        // A larger remaining height gives a negative target.
        progressTarget.floatValue =
            (targetFiles.value.height - remainingFiles.value.height).toFloat()
        progressReady.value = true
    }
}
