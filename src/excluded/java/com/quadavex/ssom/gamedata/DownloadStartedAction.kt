/*
 * Suspend action, run with a coroutine scope as receiver, that only logs the started Fetch request
 * and changes no state.
 */
package com.quadavex.ssom.gamedata

import com.tonyodev.fetch2.Request

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class DownloadStartedAction(val updatedRequest: Request) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        Timber.d("[GameDataManagerViewModel] Download started: $updatedRequest")
    }

}
