/*
 * A screen owner implements this to expose character data as a nullable StateFlow, and may
 * override the default no-op refresh.
 */
package app.subscription.ui

import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.character.CharacterResponse
import kotlinx.coroutines.flow.StateFlow

interface CharacterInfoHost {
	fun characterStateFlow(): StateFlow<Resource<CharacterResponse>?>?

	fun refresh() = Unit
}
