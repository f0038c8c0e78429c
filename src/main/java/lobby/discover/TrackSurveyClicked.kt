/*
 * Tracks the survey click event only when surveyId is non-null.
 */
package lobby.discover

import analytics2.Destination

internal suspend fun LobbyViewModel.trackSurveyClicked(surveyId: String?) {
    surveyId?.let {
        analyticsManager.track(Destination.Lobby.Discover.Survey)
    }
}
