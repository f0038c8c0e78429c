package app.welcome

/** Which welcome path the player took: logging in to an account or registering a new one. */
enum class FlowMode {
    LOGIN,
    REGISTER,
}
