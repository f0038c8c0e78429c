package com.quadavex.ssom.base

import java.io.IOException

/**
 * Exceptions that are considered friendly messages that could be presented in the user interface can extend this
 * exception. It's an expansion of the standard exception functionality.
 */
open class HandledException(val userFriendlyDisplayMessage: Int) : IOException()
