package app.ui.bindings

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import java.io.IOException
import kotlin.jvm.internal.Ref
import s6.s_2
import w6.q_2

class CacheReleaser(
    val player: ExoPlayer,
    val holder: Ref.ObjectRef<q_2?>
) : DisposableEffectResult {
    override fun dispose() {
        player.a();
        // Release the video cache together with the player
        val cache = holder.element
        if (cache != null) {
            synchronized(cache) {
                // The i flag makes cleanup run once; a second dispose on the same cache skips it.
                if (!cache.i) {
                    cache.e.clear()
                    cache.p()
                    try {
                        cache.c.g()
                    } catch (e: IOException) {
                        s_2.d("SimpleCache", "Storing index file failed", e)
                    } finally {
                        q_2.r(cache.a)
                        cache.i = true
                    }
                }
            }
        }
        // The holder is cleared even when the cache was already released or was null.
        holder.element = null
    }
}
