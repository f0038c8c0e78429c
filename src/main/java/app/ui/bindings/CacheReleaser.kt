package app.ui.bindings

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import java.io.IOException
import kotlin.jvm.internal.Ref
import androidx.media3.common.util.Log
import androidx.media3.datasource.cache.SimpleCache

class CacheReleaser(
    val player: ExoPlayer,
    val holder: Ref.ObjectRef<SimpleCache?>
) : DisposableEffectResult {
    override fun dispose() {
        player.release();
        // Release the video cache together with the player
        val cache = holder.element
        if (cache != null) {
            synchronized(cache) {
                // SimpleCache.release runs its cleanup once; a second dispose on the same cache skips it.
                try {
                    cache.release()
                } catch (e: IllegalStateException) {
                    Log.e("SimpleCache", "Storing index file failed", e)
                }
            }
        }
        // The holder is cleared even when the cache was already released or was null.
        holder.element = null
    }
}
