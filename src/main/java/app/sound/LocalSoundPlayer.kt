package app.sound

import android.view.SoundEffectConstants
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView

/** Plays the UI's sounds on a view; a click is the platform's own click sound effect. */
class SoundPlayer(private val view: View) {
    fun playClick() {
        view.playSoundEffect(SoundEffectConstants.CLICK)
    }
}

/** The sound player of the composition, on its view. */
object LocalSoundPlayer {
    val current: SoundPlayer
        @Composable get() = SoundPlayer(LocalView.current)
}
