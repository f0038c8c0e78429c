/*
 * Suspend action, run with a coroutine scope as receiver, that turns a failed Fetch download into
 * a log entry and a failure state on the view model.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Error

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class DownloadErrorAction(
    val error: Error,
    val viewModel: GameDataManagerViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        Timber.d("[GameDataManagerViewModel] Error downloading file: $error")
        // The failure state carries the same text as the log line, built from the error's string
        // form.
        viewModel.gameUpdateState.postValue(
            GameUpdateState.GameFailedToUpdate(
                "Error downloading file: $error"
            )
        )
    }

}
