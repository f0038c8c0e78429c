package app.ui2

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import app.account.MultiStepLambda
import d.d0_2
import d.e0_2
import d.n0_2
import d.z_2

@Suppress("DEPRECATION")
open class FullscreenActivity : k.d_2() {

    /**
     * Reapplied on every focus change, whether focus was gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setFullscreen()
    }

    fun setFullscreen() {
        val resourceCheckA =
            MultiStepLambda(2)
        val paramsA = n0_2(0, 0, resourceCheckA)
        val firstConst = z_2.a
        val secondConst = z_2.b
        val resourceCheckB = MultiStepLambda(2)
        val paramsB = n0_2(firstConst, secondConst, resourceCheckB)
        val isRendered= resourceCheckA(window.decorView.resources) as Boolean
        val isBrowser = resourceCheckB(window.decorView.resources) as Boolean
        // The implementation is created once and cached.
        val value = z_2.c ?: when {
            Build.VERSION.SDK_INT >= 35 -> e0_2()
            else -> d0_2()
        }.also { z_2.c = it }
        value.a(
            paramsA, paramsB, window,
            window.decorView, isRendered,
            isBrowser
        )
        value.b(window)
        actionBar?.hide()
        // SHORT_EDGES lets the window lay out into the display cutout on the short edges.
        window?.attributes?.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Hides status and navigation bars together; a swipe shows them only transiently.
        window?.insetsController?.also {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
