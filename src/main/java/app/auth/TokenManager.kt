/*
 * Updates stored tokens after a refresh. It saves both tokens, reads the access token's expiry
 * from its decoded JWT payload, gives the refresh token a fixed 30-day expiry and records the
 * refresh time, all as epoch seconds in AuthenticationStorage. Tokens are logged only in shortened
 * form.
 */
package app.auth

import app.session.ServiceLocator
import app.ui.JwtParser
import app.util.LogCategory
import app.util.logDebugCategory
import com.quadavex.ssom.common.data.toPrettyDate
import com.quadavex.ssom.login.QuadaVexJWT
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber
import com.squareup.moshi.Moshi

class TokenManager(
    val authenticationStorage: AuthenticationStorage,
    val deviceIdProvider: ServiceLocator,
    private val jwtDecoder: Moshi
) {
    fun parseAccessToken(accessToken: String): QuadaVexJWT = JwtParser.parse(accessToken, jwtDecoder)
    fun getAccessTokenExpiry() = authenticationStorage.accessTokenExpiry

    fun updateTokens(accessToken: String, refreshToken: String) {
        with(authenticationStorage) {
            this.accessToken = accessToken
            this.refreshToken = refreshToken
            // Both tokens are saved before decoding, so if parsing throws, the new tokens stay
            // stored while both expiries and lastRefreshTime keep their earlier values.
            val jwt = parseAccessToken(accessToken)
            this.accessTokenExpiry = jwt.payload.exp

            // Example: at 1,000,000,000,000 ms, adding 2,592,000,000 ms (30 days) gives
            // 1,002,592,000,000 ms, which is stored as 1,002,592,000 seconds.
            this.refreshTokenExpiry =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() + 30.toDuration(DurationUnit.DAYS).inWholeMilliseconds)

            // formatToken cuts a token longer than 10 characters to its first 10 plus "...", and
            // logs shorter tokens whole.
            Timber.logDebugCategory(
                LogCategory.AUTH,
                "Updated tokens, access token: ${formatToken(accessToken)}, expiry: ${accessTokenExpiry.toPrettyDate()}, refresh token: ${formatToken(refreshToken)}, expiry: ${refreshTokenExpiry.toPrettyDate()}"
            )

            lastRefreshTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            Timber.logDebugCategory(
                LogCategory.AUTH,
                "Updated refresh time to ${lastRefreshTime.toPrettyDate()}, new expiry: ${accessTokenExpiry.toPrettyDate()}"
            )
        }
    }

    /**
     * Only the start of a token goes to the log.
     */
    private fun formatToken(token: String): String = if (token.length > 10) "${token.take(10)}..." else token
}
