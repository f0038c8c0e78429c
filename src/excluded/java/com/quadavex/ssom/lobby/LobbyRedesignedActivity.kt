/*
 * Shows the lobby screen with Compose and plays a looping background track that turns on or off
 * with a Boolean flow from the view model. onCreate runs the splash step, then collects that flow
 * while the activity is at least STARTED, then installs the Compose content. The collector
 * creates, replaces or releases the shared musicPlayer field. onPause, onResume and onDestroy
 * pause, restart and release that same player.
 */
package com.quadavex.ssom.lobby

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import base.BaseActivity

import com.quadavex.ssom.R

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import permissions.PermissionCallbackWrapper
import permissions.PermissionHandler
import permissions.registerPermissionLauncher

import ribbon.RibbonState

import theme.AppTheme

class LobbyRedesignedActivity : BaseActivity(), PermissionHandler {

    override val permissionCallbackWrapper = PermissionCallbackWrapper(0)
    /**
     * This is initialized during construction, before onCreate, because Activity Result launchers
     * must be registered before the activity reaches STARTED.
     */
    override val permissionResultContract = registerPermissionLauncher(this)

    var ribbonState: RibbonState? = null

    /**
     * The result callback is empty, so the results of anything launched here are ignored.
     */
    private val activityLauncher = registerForActivityResult(StartActivityForResult()) { }
    /**
     * The view model is created on first access, inside the collection block below. It comes from
     * this activity's ViewModelStore, so it outlives configuration changes.
     */
    private val viewModel by ViewModelLazy(LobbyRedesignedViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    var musicPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash object is chosen by SDK level: S and above take one path, older versions the
        // other. It runs before super.onCreate.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            o3.a_2(this)
        } else {
            o3.b_2(this)
        }
        splashScreen.a()
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and begins again on
            // return, so every restart re-collects the flow.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect the reviewEnabledFlow
                viewModel.reviewEnabledFlow.collect(MusicToggleCollector(this@LobbyRedesignedActivity))
            }
        }

        val content: @Composable () -> Unit = {
            AppTheme {
                LobbyRedesignedContent(this@LobbyRedesignedActivity)
            }
        }
        val viewGroup = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // as? gives null when the first child is missing or is not a ComposeView, which sends
        // control to the else branch.
        val composeView = viewGroup.getChildAt(0) as? ComposeView

        if (composeView != null) {
            composeView.apply {
                setParentCompositionContext(null)
                setContent(content)
            }
        } else {
            val newComposeView = ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
            }

            // Make sure the decor view exposes the owners Compose needs
            val decorView = window.decorView
            // Each owner is set only when none is found, so owners already attached are kept. This
            // happens before setContentView attaches the new ComposeView.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }

            setContentView(newComposeView, c.c_2.a)
        }
        // Reached from both branches, after the content is installed.
        afterContentSet()
    }

    /**
     * Holds the activity and writes its musicPlayer field directly. If true arrives twice, the
     * second emission releases the first player before creating a new one, so only one player is
     * held.
     */
    private class MusicToggleCollector(private val activity: LobbyRedesignedActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                try {
                    activity.musicPlayer?.let {
                        // releaseMusic also sets the field to null before the new player is
                        // created.
                        activity.releaseMusic() // Release any existing player
                    }
                    // MediaPlayer.create returns null on failure. The field then stays null and
                    // the ?. calls below do nothing.
                    activity.musicPlayer = MediaPlayer.create(activity, R.raw.lobbyloop)
                    activity.musicPlayer?.isLooping = true
                    activity.musicPlayer?.start()
                } catch (e: IllegalStateException) {
                    // Only IllegalStateException is caught here. Any other exception leaves emit
                    // and ends the collecting coroutine.
                    ql.a_2.a.d(e, "Failed to start lobby music")
                }
            } else {
                activity.releaseMusic()
            }
        }
    }

    /**
     * The steps run in order. If stop throws, release and the null assignment are skipped.
     */
    private fun releaseMusic() {
        try {
            musicPlayer?.stop()
            musicPlayer?.release()
            musicPlayer = null
        } catch (e: IllegalStateException) {
            ql.a_2.a.d(e, "Failed to stop lobby music")
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Does nothing when no player exists, for example while music is off.
            musicPlayer?.pause()
        } catch (e: IllegalStateException) {
            ql.a_2.a.d(e, "Failed to pause lobby music")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Calls start on whatever player is held, so a track paused in onPause continues from
            // where it stopped.
            musicPlayer?.start()
        } catch (e: IllegalStateException) {
            ql.a_2.a.d(e, "Failed to resume lobby music")
        }
    }

    override fun onDestroy() {
        // The player is released before delegating to the base class.
        releaseMusic()
        super.onDestroy()
    }

    // region Overridden methods
    override fun setPermissionCallback(callback: Function1<Boolean, Unit>?) {
        // Passing null clears the stored callback.
        permissionCallbackWrapper.callback = callback
    }
    // endregion
}
