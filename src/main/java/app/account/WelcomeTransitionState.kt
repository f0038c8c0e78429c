package app.account

/** Steps of the welcome web screen's reveal, in order. */
enum class WelcomeTransitionState {
    Initial,
    Loading,
    Revealing,
    Loaded,
}
