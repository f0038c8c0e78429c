/*
 * Token source whose getToken returns null for any config and token type.
 */
package app.remoteconfig

import app.service.TokenSource

object NoOpTokenCallback : TokenSource {
    override fun getToken(config: String, tokenType: String): String? = null
}
