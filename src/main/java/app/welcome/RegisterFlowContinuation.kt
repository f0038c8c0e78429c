package app.welcome

/** One step of the welcome flow that runs after the player's input (create an account, ...). */
internal interface RegisterFlowContinuation {
    suspend fun run()
}
