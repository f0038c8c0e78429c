package app.ui.bindings

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.c_2
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File
import java.io.IOException
import java.util.Collections
import p6.r_2
import p6.x_2
import s6.s_2
import sh.u_2
import v6.o_2
import w6.n_2
import w6.q_2
import y6.m_2

@Composable
fun VideoPlayer(videoUrl: String, modifier: Modifier, onError: (x_2) -> Unit = { }) {
    val context = LocalContext.current
    var cache: q_2? = remember {
        // getExternalFilesDir(null) is app-specific external storage, so the cached videos are
        // removed on uninstall.
        val cacheDir = File(context.getExternalFilesDir(null), "cache_videos")
        q_2(cacheDir, n_2(), u6.b_2(context.applicationContext, "exoplayer_internal.db", null, 1))
    }
    // remember has no key, so a later change to videoUrl or onError is never applied to this
    // player.
    val exoPlayer: ExoPlayer = remember {
        val builder = ExoPlayer.b_2(context)
        val componentFactory = y6.h_2(context)
        componentFactory.c = true
        // Every builder change is preceded by p(!builder.A), and A is set true only after the last
        // change.
        q3.l.p(!builder.A)
        builder.c = m_2(componentFactory)
        q3.l.p(!builder.A)
        builder.A = true
        c_2(builder).also { exoPlayer ->
            val cacheSink = cache?.let { w6.b_2.b_3().apply { a = it } }
            val upstreamFactory = v6.k_2.a_2(context, v6.l.a_2())
            val cacheReadFactory = o_2.a_2()
            val cacheDataSourceFactory = w6.c_2.a_2()
            cacheDataSourceFactory.b = o_2.a_2()
            cacheDataSourceFactory.c = cacheSink
            // d is true only when there is no cache sink.
            cacheDataSourceFactory.d = cacheSink == null
            // This overwrites the b assigned two lines above, so only cacheReadFactory remains.
            cacheDataSourceFactory.b = cacheReadFactory
            cacheDataSourceFactory.e = upstreamFactory
            cacheDataSourceFactory.f = 2
            cache?.let { cacheDataSourceFactory.a = it }
            val mediaItem = r_2.a(Uri.parse(videoUrl))
            // The media source is HLS, so videoUrl must point at an HLS playlist.
            val m3u8MediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
                .d(mediaItem)

            exoPlayer.E0()
            val sources = Collections.singletonList(m3u8MediaSource)
            exoPlayer.E0()
            exoPlayer.w0(sources)

            // The listener captures the onError passed in on first composition.
            exoPlayer.n.a(ErrorListener(onError))
            exoPlayer.b()
            exoPlayer.y(true)
            exoPlayer.J(2)
        }
    }

    AndroidView(
        factory = {
            val playerView = PlayerView(context).apply {
                this.player = exoPlayer
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
            playerView
        },
        modifier = modifier
    )
    // Keyed on Unit, so disposal runs only when VideoPlayer leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.a()
            // Release the video cache together with the player
            val currentCache = cache
            if (currentCache != null) {
                synchronized(currentCache) {
                    if (!currentCache.i) {
                        currentCache.e.clear()
                        currentCache.p()
                        try {
                            currentCache.c.g()
                        } catch (e: IOException) {
                            s_2.d("SimpleCache", "Storing index file failed", e)
                        } finally {
                            q_2.r(currentCache.a)
                            currentCache.i = true
                        }
                    }
                }
            }
            // This clears only the local variable; the remembered value itself is not reset.
            cache = null
        }
    }
}

@Composable
fun PreviewPlayer(isPlaying: Boolean, onError: (x_2) -> Unit = { }) {
    val context = LocalContext.current
    val exoPlayer: ExoPlayer = remember {
        val builder = ExoPlayer.b_2(context)
        val componentFactory = y6.h_2(context)
        componentFactory.c = true
        q3.l.p(!builder.A)
        builder.c = m_2(componentFactory)
        q3.l.p(!builder.A)
        builder.A = true
        c_2(builder).also { exoPlayer ->
            val mediaItems = u_2.s(r_2.a(Uri.parse("asset:///download.mp4")))
            exoPlayer.E0()
            exoPlayer.w0(
                mediaItems.map {
                    exoPlayer.s.d(it)
                }
            )
            exoPlayer.n.a(LoggingErrorListener(onError))
        }
    }
    // This check runs on every recomposition, not only when isPlaying changes.
    if (isPlaying) {
        exoPlayer.i()
    } else {
        exoPlayer.w(0)
    }
    // PlayerViewFactory ignores the context AndroidView passes in and uses this one.
    AndroidView(factory = PlayerViewFactory(context, exoPlayer))
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.a()
        }
    }
}
