/*
 * Wraps a host's refresh call in a suspend (CoroutineScope) -> Unit block that ignores its scope.
 */
package app.subscription.ui

import kotlinx.coroutines.CoroutineScope

class CharacterInfoLaunchedEffect(
	private val owner: CharacterInfoHost,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope): Unit {
		owner.refresh()
	}
}
