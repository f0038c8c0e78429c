/*
 * Supplies fixed character data for previews. The flow starts with one loaded response and never
 * changes, because refresh does nothing. CharacterInfoScreen uses this class when running in
 * inspection mode.
 */
package app.subscription.ui

import androidx.lifecycle.ViewModel
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.character.CharacterInfo
import com.quadavex.ssom.networking.apigateway.character.CharacterResponse
import com.quadavex.ssom.networking.apigateway.character.ClubInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CharacterInfoPreviewViewModel : ViewModel(), CharacterInfoHost {
    val characterState = MutableStateFlow<Resource<CharacterResponse>>(
        Resource.Data(
            CharacterResponse(
                CharacterInfo(
                    "2020-01-01T00:00:00Z",
                    "Sunny Meadow Ranch",
                    15,
                    "Star Rider",
                    1500,
                ),
                ClubInfo(
                    false,
                    "Star Riders",
                ),
                "None",
                emptyList(),
            ),
        ),
    )
    override fun characterStateFlow(): StateFlow<Resource<CharacterResponse>> = characterState
    /**
     * Left empty so previews keep the fixed data instead of loading anything.
     */
    override fun refresh() {
        return
    }
}
