/*
 * Converts a fetched media response into the star-coins status, as a pair of a landscape flag and
 * a URL, or into a failure when the response is null.
 */
package lobby.discover

import app.ui2.Resource
import com.quadavex.ssom.networking.data.MediaResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TrailerResultCollector(private val viewModel: LobbyViewModel) :
    FlowCollector<MediaResponse?> {
    override suspend fun emit(value: MediaResponse?) {
        if (value == null) {
            val exception = Exception("Failed to fetch trailer")
            viewModel.updateStarCoinsStatus(Resource.Failure(exception))
        } else {
            // Only the first media entry is used. An empty list makes first() throw, and
            // refreshTrailer's catch turns that into Resource.Failure.
            val images = value.media.first()
            // Tries the square video first, then the regular video, then the fallback image, and
            // falls back to an empty string. If a regular video exists but has no URL, the result
            // is null.
            val streamingUrl =
                images.mediaSquare?.video?.streamingUrl ?: (
                    if (images.media?.video != null) {
                        images.media?.video?.streamingUrl
                    } else {
                        images.fallbackImage?.responsiveImage?.src ?: ""
                    }
                    )
            // True only when neither square nor regular media is present and a fallback image is.
            val isLandscape =
                images.mediaSquare == null && images.media == null && images.fallbackImage != null
            viewModel.updateStarCoinsStatus(Resource.Data(Pair(isLandscape, streamingUrl)))
        }
    }
}
