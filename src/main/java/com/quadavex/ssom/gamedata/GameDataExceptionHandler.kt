/*
 * Coroutine exception handler that prints an uncaught exception's stack trace and logs it through
 * Timber at debug level, under a key the caller supplies.
 */
package com.quadavex.ssom.gamedata

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class GameDataExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Timber.d(exception, "[GameDataManagerViewModel] Error:")
    }
}
