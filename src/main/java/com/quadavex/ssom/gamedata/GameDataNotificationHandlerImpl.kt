package com.quadavex.ssom.gamedata

import com.hadilq.liveevent.LiveEvent
import javax.inject.Inject

/**
 * Each state is delivered once per observer through a LiveEvent, so a late subscriber does not
 * receive a state posted before it subscribed.
 */
class GameDataNotificationHandlerImpl @Inject constructor() : GameDataNotificationHandler {
    override val gameUpdateState: LiveEvent<GameUpdateState> = LiveEvent()

    /**
     * Update the game update state with a new state.
     *
     * @param state New state.
     */
    override fun updateState(state: GameUpdateState) {
        // postValue may be called from any thread; several posts made before the main thread runs
        // can collapse into the last one.
        gameUpdateState.postValue(state)
    }
}
