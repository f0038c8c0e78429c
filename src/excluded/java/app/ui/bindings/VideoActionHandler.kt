/*
 * Bundles three unrelated callbacks behind one Function1, chosen by kind, with first and second
 * holding the captured values that each branch casts back. Kind 0 pairs an ExoPlayer with a cache
 * reference in a CacheReleaser for a Compose disposable effect. Kind 1 passes the cache, its
 * editor and the incoming IOException to DiskLruCache.Editor.a. Every other kind handles a
 * SettingsScreenEvent for a SettingsScreenViewModel, using the activity in second.
 */
package app.ui.bindings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.dialog.DialogState
import java.io.IOException
import k.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache
import app.ingameoverlay.ZenbeTor
import lobby.settings.ui.InstallVersionJob
import lobby.settings.ui.SettingsScreenEvent
import lobby.settings.ui.SettingsScreenViewModel
import w6.q_2

class VideoActionHandler(
    val kind: Int,
    val first: Any,
    val second: Any
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val player = first as ExoPlayer
                @Suppress("UNCHECKED_CAST")
                val cacheRef = second as Ref.ObjectRef<q_2?>
                return CacheReleaser(player, cacheRef)
            }
            1 -> {
                val editor = second as DiskLruCache.Editor
                return DiskLruCache.Editor.a(
                    first as DiskLruCache,
                    editor,
                    input as IOException
                )
            }
            else -> {
                val viewModel = first as SettingsScreenViewModel
                val activity = second as d_2
                // SelectTheme and ShowSelectEnvironmentDialog fall through to Unit, so this
                // handler takes no action for them.
                when (val event = input as SettingsScreenEvent) {
                    is SettingsScreenEvent.SelectTheme -> Unit
                    is SettingsScreenEvent.TriggerInAppReviewPrompt -> {
                        viewModel.dialogQueue.c(DialogState.InAppReview)
                    }
                    is SettingsScreenEvent.ShowSelectEnvironmentDialog -> Unit
                    is SettingsScreenEvent.TriggerZenbeTor -> {
                        // A fresh ZenbeTor gets an empty arguments Bundle and is passed to e with
                        // the activity's supportFragmentManager and the tag global_store_dialog.
                        ZenbeTor().apply {
                            arguments = Bundle()
                        }.e(activity.supportFragmentManager, "global_store_dialog")
                    }
                    is SettingsScreenEvent.InstallVersion -> {
                        // The install job runs in viewModelScope, so it is cancelled when the view
                        // model is cleared.
                        viewModel.viewModelScope.launch(
                            block = InstallVersionJob(
                                viewModel,
                                event.version
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
