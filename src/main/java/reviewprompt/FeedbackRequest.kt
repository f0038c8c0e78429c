package reviewprompt

import java.util.concurrent.TimeUnit
import app.prefsdata.PreferenceStore
import timber.log.Timber

class FeedbackRequest(
    private val preferences: PreferenceStore,
    private val config: ReviewPromptConfig,
) {

    /**
     * Returns whether the review prompt should be shown, based on the player's age,
     * the session count, the remote configuration and the time passed since the last
     * prompt together with the response given to it.
     */
    suspend fun shouldShowFeedbackRequestFlow(sessionCount: Int, isMinor: Boolean): Boolean {
        // Checks run in this order, and the first failing one returns false before any preference
        // is read.
        if (isMinor) {
            Timber.d("[Review] Player is minor, not showing review prompt")
            return false
        }

        if (sessionCount < config.minSessionCount) {
            Timber.d("[Review] Session count is too low, not showing review prompt")
            return false
        }

        if (!config.flowEnabled) {
            Timber.d("[Review] Review prompt flow is disabled, not showing review prompt")
            return false
        }

        val lastRequested =
            preferences.getFirstPreference(ReviewPromptKeys.lastShown)
        // This is wall-clock time. A clock set backwards gives a negative elapsed time, which
        // fails every cooldown below.
        val now = System.currentTimeMillis()
        val timeSinceLastRequest = now - lastRequested
        Timber.d("[Review] Last shown: ${TimeUnit.MILLISECONDS.toMinutes(timeSinceLastRequest)} minutes ago")

        val response = preferences.getFirstPreference(ReviewPromptKeys.lastResponse)
        // Responses match the strings the prompt stores ("yes", "no", "cancelled"). Any other stored
        // value skips the cooldowns and shows the prompt.
        return when (response) {
            "yes" -> {
                Timber.d("[Review] Last response was positive")
                // Cooldowns are in milliseconds, for example 86400000 for one day. The test is
                // strict, so an elapsed time equal to the cooldown still blocks.
                timeSinceLastRequest > config.positiveCooldown
            }

            "no" -> {
                Timber.d("[Review] Last response was negative")
                timeSinceLastRequest > config.negativeCooldown
            }

            "cancelled" -> {
                Timber.d("[Review] Last response was dismissed")
                timeSinceLastRequest > config.dismissedCooldown
            }

            else -> {
                Timber.d("[Review] Last response was unknown")
                true
            }
        }
    }
}
