/*
 * Contract for publishing game update states as one-shot LiveEvent values.
 */
package com.quadavex.ssom.gamedata

import com.hadilq.liveevent.LiveEvent

interface GameDataNotificationHandler {
    val gameUpdateState: LiveEvent<GameUpdateState>
    fun updateState(state: GameUpdateState)
}
