/*
 * Starts the preloader only while showDownloadContent is false, then sets it true, so any later
 * call skips the start.
 */
package app.lobby.wifi

import androidx.compose.runtime.MutableState

suspend fun PreloadStartEffect(
    preloader: OnboardingPreloader,
    showDownloadContent: MutableState<Boolean>
) {
    if (!showDownloadContent.value) {
        preloader.start()
        showDownloadContent.value = true
    }
}
