/*
 * Provides two Compose players on Media3 ExoPlayer, shown through AndroidView. VideoPlayer
 * remembers a SimpleCache in a cache_videos folder and a player that streams videoUrl as HLS
 * through a CacheDataSource. That source serves stored data from the cache and fetches the rest
 * over HTTP, and disposal releases the player and then the cache. PreviewPlayer plays a bundled
 * asset without a cache, toggled by isPlaying on each recomposition.
 */
package app.ui.bindings

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File
import java.io.IOException
import java.util.Collections
import com.google.common.collect.ImmutableList

@Composable
fun VideoPlayer(videoUrl: String, modifier: Modifier, onError: (PlaybackException) -> Unit = { }) {
    val context = LocalContext.current
    // remember keeps one SimpleCache across recompositions; SimpleCache allows one live instance
    // per folder, so it is released on disposal, and NoOpCacheEvictor never evicts by size.
    var cache: SimpleCache? = remember {
        val cacheDir = File(context.getExternalFilesDir(null), "cache_videos")
        SimpleCache(cacheDir, NoOpCacheEvictor(), StandaloneDatabaseProvider(context.applicationContext))
    }
    val exoPlayer: ExoPlayer = remember {
        val builder = ExoPlayer.Builder(context)
        val componentFactory = DefaultMediaSourceFactory(context)
        // The builder takes the media source factory once, before build.
        builder.setMediaSourceFactory(componentFactory)
        // A null cache leaves the factory below with neither a write sink nor a cache.
        builder.build().also { exoPlayer ->
            val cacheSink = cache?.let { CacheDataSink.Factory().setCache(it) }
            val upstreamFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
            val cacheReadFactory = FileDataSource.Factory()
            val cacheDataSourceFactory = CacheDataSource.Factory()
            cacheDataSourceFactory.setCacheReadDataSourceFactory(FileDataSource.Factory())
            cacheDataSourceFactory.setCacheWriteDataSinkFactory(cacheSink)
            // The cache is read-only when there is no cache sink.
            if (cacheSink == null) cacheDataSourceFactory.setCacheWriteDataSinkFactory(null)
            // This replaces the read factory set two lines above, so only cacheReadFactory remains.
            cacheDataSourceFactory.setCacheReadDataSourceFactory(cacheReadFactory)
            cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamFactory)
            // With this flag, a read error from the cache makes the source bypass the cache and
            // read upstream.
            cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            cache?.let { cacheDataSourceFactory.setCache(it) }
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            // Each playlist and segment request of this HLS source goes through
            // cacheDataSourceFactory, not through the DefaultMediaSourceFactory given to the
            // builder.
            val m3u8MediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)

            val sources = Collections.singletonList<MediaSource>(m3u8MediaSource)
            exoPlayer.setMediaSources(sources)

            // The listener captures the onError of the first composition, since this remember
            // block runs only once.
            exoPlayer.addListener(ErrorListener(onError))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = 2
        }
    }

    // The factory runs once per view and attaches the remembered player to a zoom-scaled
    // PlayerView without controls.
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
    // Keyed on Unit, this effect is disposed only when VideoPlayer leaves composition; remember
    // has no keys either, so a later videoUrl reaches neither the player nor the cache.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
            // Release the video cache together with the player
            val currentCache = cache
            if (currentCache != null) {
                synchronized(currentCache) {
                    try {
                        // An IllegalStateException from release is logged, not rethrown, so the
                        // cache variable is still cleared below.
                        currentCache.release()
                    } catch (e: IllegalStateException) {
                        Log.e("SimpleCache", "Storing index file failed", e)
                    }
                }
            }
            cache = null
        }
    }
}

@Composable
fun PreviewPlayer(isPlaying: Boolean, onError: (PlaybackException) -> Unit = { }) {
    val context = LocalContext.current
    // The asset source comes from the same DefaultMediaSourceFactory passed to the builder, with
    // no cache.
    val exoPlayer: ExoPlayer = remember {
        val builder = ExoPlayer.Builder(context)
        val componentFactory = DefaultMediaSourceFactory(context)
        builder.setMediaSourceFactory(componentFactory)
        builder.build().also { exoPlayer ->
            val mediaItems = ImmutableList.of(MediaItem.fromUri(Uri.parse("asset:///download.mp4")))
            exoPlayer.setMediaSources(
                mediaItems.map {
                    componentFactory.createMediaSource(it)
                }
            )
            exoPlayer.addListener(LoggingErrorListener(onError))
        }
    }
    // This runs on every recomposition: true calls play, while false pauses and rewinds to
    // position 0.
    if (isPlaying) {
        exoPlayer.play()
    } else {
        exoPlayer.pause()
        exoPlayer.seekTo(0)
    }
    // PlayerViewFactory attaches, prepares and positions this player, which is not prepared
    // anywhere else in PreviewPlayer.
    AndroidView(factory = PlayerViewFactory(context, exoPlayer))
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}
