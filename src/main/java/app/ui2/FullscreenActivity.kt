/*
 * Re-applies fullscreen mode on every window focus change, so system bars stay hidden when focus
 * returns, for example after a dialog closes. setFullscreen turns on edge-to-edge, hides the
 * action bar and lets content extend into short-edge display cutouts. It then hides both status
 * and navigation bars, which a swipe brings back only for a moment.
 */
package app.ui2

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

@Suppress("DEPRECATION")
open class FullscreenActivity : AppCompatActivity() {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setFullscreen()
    }

    fun setFullscreen() {
        // Edge to edge: transparent status bar, scrim-backed navigation bar, both following
        // the night mode.
        enableEdgeToEdge()
        supportActionBar?.hide()
        window?.attributes?.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window?.insetsController?.also {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
