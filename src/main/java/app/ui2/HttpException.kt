/*
 * An IOException that carries an HTTP status code, with no message or cause of its own.
 */
package app.ui2

import java.io.IOException

open class HttpException(val statusCode: Int) : IOException()
