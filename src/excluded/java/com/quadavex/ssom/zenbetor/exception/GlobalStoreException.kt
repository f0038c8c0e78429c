/*
 * Defines the store errors as singleton cases of a sealed HandledException hierarchy, so a when
 * over them can be exhaustive. Each case passes a string resource id as its user message. All
 * three use the default error text.
 */
package com.quadavex.ssom.zenbetor.exception

import com.quadavex.ssom.base.HandledException
import com.quadavex.ssom.resources.R

/**
 * Base class for global store errors
 * */
sealed class GlobalStoreException(userFriendlyDisplayMessage: Int) : HandledException(userFriendlyDisplayMessage) {

    // TODO: Create better messages
    object NoProductsAvailableException : GlobalStoreException(R.string.error_default)

    object NoOffersAvailableException : GlobalStoreException(R.string.error_default)

    object FailedToRefreshStarCoinsException : GlobalStoreException(R.string.error_default)

}
