/*
 * Runs one of three jobs, picked by variant. Variant 0 returns the output Data of a work spec's
 * prerequisites, read over the SQLiteConnection argument. Variant 1 stops the
 * LoginQueueForegroundService held in target. Any other variant treats target as a LobbyActivity
 * and carries out the LobbyAction argument. What target and p1 must hold depends on the variant,
 * so a mismatched argument fails with ClassCastException at the cast. Lobby actions either call
 * the activity's view model directly, launch a coroutine on viewModelScope or lifecycleScope, or
 * start an activity or web page, and all of them return Unit.
 */
package app.caltedor

import analytics.EventAnalytic
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import com.quadavex.ssom.lobby.LobbyAction
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.login.LoginQueueForegroundService
import kotlinx.coroutines.launch
import app.util.LogCategory
import logging.log
import timber.log.Timber
import app.download.UpdateState
import web.launchExternalWebPage

class ComponentActionHandler(
    val variant: Int,
    val target: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Reads the output data of every prerequisite of the given work spec.
                val workSpecId = target as String
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                try {
                    _stmt.bindText(1, workSpecId)
                    val _result = ArrayList<Data>()
                    // Each output blob becomes one Data. No matching row gives an empty list, and
                    // the finally block closes the statement even if a step or a decode throws.
                    while (_stmt.step()) {
                        val blob = _stmt.getBlob(0)
                        _result.add(Data.fromByteArray(blob))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                (target as LoginQueueForegroundService).stopSelf()
                // p1 is ignored here.
                return Unit
            }
            else -> {
                val activity = target as LobbyActivity
                val componentAction = p1 as LobbyAction
                // The Started event is tracked before loadUpdateManifest is launched. launch
                // returns at once, so the notification permission request below goes out without
                // waiting for the manifest.
                if (componentAction is LobbyAction.BeginUpdate) {
                    activity.viewModel.analyticsTracker.trackEvent(EventAnalytic.Lobby.Update.Started)
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.loadUpdateManifest()
                    }
                    // The callback is assigned before permissionResultContract.a is called.
                    // WorkQueryMapper(4) falls into its else branch and returns Unit, so the
                    // Boolean it receives is not acted on.
                    activity.permissionCallback = WorkQueryMapper(4) as (Boolean) -> Unit
                    activity.permissionResultContract.a("android.permission.POST_NOTIFICATIONS")

                } else if (componentAction is LobbyAction.RequestNotificationsPermission) {

                    // This is the same callback and request as in BeginUpdate, without the
                    // analytics event or the manifest load.
                    activity.permissionCallback = WorkQueryMapper(4) as (Boolean) -> Unit

                    activity.permissionResultContract.a("android.permission.POST_NOTIFICATIONS")

                } else if (componentAction is LobbyAction.ClearGameFiles) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.clearAllGameFiles()
                    }
                } else if (componentAction is LobbyAction.ClearUpdateState) {
                    activity.viewModel.updateManager.reset(UpdateState.Idle)
                } else if (componentAction is LobbyAction.RefreshGameStatus) {
                    activity.viewModel.checkGameStatus()
                } else if (componentAction is LobbyAction.SetLimitedAccountDialogShown) {
                    activity.viewModel.preferences.hasShownLimitedAccountDialog = true
                } else if (componentAction is LobbyAction.RefreshServerStatus) {

                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.reloadServerStatus()
                    }

                } else if (componentAction is LobbyAction.RequestSaveCredentials) {
                    // lifecycleScope ties this save to the activity, so it is cancelled when the
                    // activity is destroyed. The viewModelScope jobs, by contrast, run until the
                    // view model is cleared.
                    activity.lifecycleScope.launch {
                        activity.saveCredentials(componentAction)
                    }

                } else if (componentAction is LobbyAction.LeaveLoginQueue) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.loginQueueManager.maybeStartLeavingLoginQueue()
                    }
                } else if (componentAction is LobbyAction.DismissOverlay) {
                    activity.lifecycleScope.launch {
                        activity.viewModel.notificationsRunChecks.dismissWarning()
                    }
                } else if (componentAction is LobbyAction.LaunchGame) {
                    // The game is launched at most once.
                    synchronized(activity) {
                        // The check and the set both happen under the activity's lock. A second
                        // LaunchGame, even from another thread, therefore sees the flag and does
                        // nothing.
                        if (!activity.hasLaunchedGame) {
                            activity.hasLaunchedGame = true
                            activity.viewModel
                            activity.gameProcessMonitor?.b()
                            // The monitor reference is dropped right after b() is called, so any
                            // later access finds null.
                            activity.gameProcessMonitor = null

                            // finish follows startActivity, so the lobby closes once the game
                            // intent has been started.
                            activity.startActivity(componentAction.intent)
                            activity.finish()
                        }
                    }
                } else if (componentAction is LobbyAction.LaunchSurvey) {
                    activity.launchExternalWebPage(componentAction.url)
                } else if (componentAction is LobbyAction.ShowAccountPage) {
                    activity.launchExternalWebPage(activity.viewModel.endpointProvider.myAccountUrl())
                } else if (componentAction is LobbyAction.TrackViewAnalytics) {
                    activity.viewModel.analyticsTracker.trackView(componentAction.analytic)
                } else if (componentAction is LobbyAction.TrackEventAnalytics) {
                    activity.viewModel.analyticsTracker.trackEvent(componentAction.analytic)
                } else if (componentAction is LobbyAction.RequestScreen) {
                    // RequestScreen and RequestScreenRoute differ only in where the route comes
                    // from: the screen's route field or a raw route string.
                    Timber.log(
                        LogCategory.SCREENS,
                        "Requesting screen change to: ${componentAction.screen}"
                    )
                    activity.viewModel.requestScreenChange(componentAction.screen.route)
                } else if (componentAction is LobbyAction.RequestScreenRoute) {
                    Timber.log(
                        LogCategory.SCREENS,
                        "Requesting screen change to route: ${componentAction.route}"
                    )
                    activity.viewModel.requestScreenChange(componentAction.route)
                } else if (componentAction is LobbyAction.RequestWebPage) {
                    activity.launchExternalWebPage(componentAction.url)
                } else if (componentAction is LobbyAction.ExitApp) {
                    activity.finish()
                } else if (componentAction is LobbyAction.ShowSnackbarError) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.showErrorSnackbar()
                    }
                } else {
                    // This is reached by any LobbyAction type not handled above.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }

}
