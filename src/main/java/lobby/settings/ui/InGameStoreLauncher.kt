package lobby.settings.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.ingameoverlay.ZenbeTor

/**
 * Opens the in-game store dialog over the activity, as the game opens it.
 */
internal fun openInGameStore(activity: ComponentActivity) {
    val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
    // The dialog gets an empty arguments Bundle and the tag "global_store_dialog".
    ZenbeTor().apply { arguments = Bundle() }.show(fragmentManager, "global_store_dialog")
}
