/*
 * Lists the events the lobby screen can send through its single onAction callback. Variants that
 * need input are data classes that hold it. The others are data objects, so each one is a single
 * shared instance and is equal only to itself.
 */
package com.quadavex.ssom.lobby

import android.content.Intent
import analytics2.Destination
import analytics2.ScreenEvent
import app.navigation.Route

sealed class LobbyAction {
    data class ShowSnackbarError(
        val message: String,
    ) : LobbyAction()

    data object BeginUpdate : LobbyAction()

    data class RequestScreen(
        val screen: Route,
    ) : LobbyAction()

    /**
     * Carries navigation as a raw route string, unlike RequestScreen, which takes a typed Route.
     */
    data class RequestScreenRoute(
        val route: String,
    ) : LobbyAction()

    data object ExitApp : LobbyAction()

    data class TrackViewAnalytics(
        val analytic: ScreenEvent,
    ) : LobbyAction()

    data class TrackEventAnalytics(
        val analytic: Destination,
    ) : LobbyAction()

    data class LaunchSurvey(
        val url: String,
    ) : LobbyAction()

    /**
     * LaunchGameEffect sends this only after the view model has returned a non-null intent.
     */
    data class LaunchGame(
        val intent: Intent,
    ) : LobbyAction()

    data class RequestWebPage(
        val url: String,
    ) : LobbyAction()

    data object ShowAccountPage : LobbyAction()

    data object DismissOverlay : LobbyAction()

    data object RefreshServerStatus : LobbyAction()

    data object RefreshGameStatus : LobbyAction()

    data object RequestNotificationsPermission : LobbyAction()

    data object LeaveLoginQueue : LobbyAction()

    data object ClearUpdateState : LobbyAction()

    data object SetLimitedAccountDialogShown : LobbyAction()

    data object ClearGameFiles : LobbyAction()

    /**
     * Because this is a data class, its generated toString includes both the username and the
     * password.
     */
    data class RequestSaveCredentials(
        val username: String,
        val password: String,
    ) : LobbyAction()

    data object DismissSaveCredentials : LobbyAction()
}
