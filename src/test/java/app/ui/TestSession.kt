/*
 * Builds the authentication stack for Robolectric tests on temporary storage.
 * AuthenticationStorage is backed by a DataStore file in a fresh temp directory, and a network
 * stack's local environment targets a LoopbackServer. AuthenticationRepositoryImpl joins these
 * through BasicAuthenticator and TokenManager. Tests script the loopback server by route through
 * serveSession and can mint JWT-shaped tokens with jwt. close has to be called when a test ends:
 * it stops the server, cancels the DataStore's scope and deletes its directory.
 */
package app.ui

import androidx.credentials.CredentialManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthenticationStorage
import app.auth.BasicAuthenticator
import app.auth.TokenManager
import app.session.BuildDetailsProvider
import app.session.ServiceLocator
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.networking.LoopbackServer
import com.quadavex.ssom.networking.MoshiProvider
import com.quadavex.ssom.networking.NetworkConstants
import com.quadavex.ssom.networking.NetworkStack
import com.quadavex.ssom.networking.data.AuthFailureResponse
import java.io.File
import java.util.Base64
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.robolectric.RuntimeEnvironment

/**
 * The session layer as the program joins it (AuthenticationRepositoryImpl over BasicAuthenticator,
 * TokenManager and AuthenticationStorage in DataStore), its network stack on the "local"
 * environment, pointed at a loopback server.
 */
class TestSession : AutoCloseable {
    val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing DataStore job from cancelling the whole scope; close cancels
     * the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()
    val server = LoopbackServer()
    val moshi = MoshiProvider.provide(NetworkConstants)
    val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "auth.preferences_pb") }
    val storage = AuthenticationStorage(dataStore, moshi.adapter(AuthenticationData::class.java))
    lateinit var repository: AuthenticationRepositoryImpl
    /**
     * The environment manager and the repository need each other, so the manager gets a lazy that
     * reads the lateinit field. That lazy must not be read before init assigns the field, or an
     * UninitializedPropertyAccessException follows.
     */
    val environmentManager = NetworkStack(context, lazy { repository }, appCheckToken = "check-token").localManager(server)
    private val tokenManager = TokenManager(storage, ServiceLocator(context), moshi)

    init {
        // The assignment comes after every field above exists, since newRepository uses
        // environmentManager, storage and tokenManager.
        repository = newRepository()
    }

    /**
     * Each call returns a new instance over the same storage and environment; it does not replace
     * repository.
     */
    fun newRepository() = AuthenticationRepositoryImpl(
        BasicAuthenticator(
            environmentManager, BuildDetailsProvider(context), ServiceLocator(context), storage,
            CredentialManager.create(context), tokenManager, moshi.adapter(AuthFailureResponse::class.java),
        ),
        storage,
    )

    fun jwt(expiresIn: Long, email: String = "rider@example.com"): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // This is seconds since the epoch, as the iat and exp claims use. For expiresIn = 3600 and
        // now = 1000 the payload carries iat 1000 and exp 4600; a negative expiresIn gives a token
        // already past its expiry.
        val now = System.currentTimeMillis() / 1000
        val header = """{"alg":"RS256","kid":"k1","typ":"JWT"}"""
        val payload = """{"account_id":"7","aud":["ssom"],"email":"$email","exp":${now + expiresIn},"iat":$now,""" +
            """"identity_id":"i7","iss":"gateway","region_id":1,"session_id":"s1","sub":"7"}"""
        // Header and payload are base64url-encoded without padding and joined by dots; the
        // signature segment is the fixed text sig.
        return encoder.encodeToString(header.toByteArray()) + "." + encoder.encodeToString(payload.toByteArray()) + ".sig"
    }

    /**
     * The gateway hands out [accessToken] and the launcher accepts it.
     */
    fun serveSession(accessToken: String, refreshToken: String = "refresh-1") {
        // Routes are keyed by method and path, and each handler returns the status code paired
        // with the JSON body.
        server.routes["POST /api-gateway/1.0/session/create"] = { 200 to """{"access_token":"$accessToken","refresh_token":"$refreshToken"}""" }
        server.routes["POST /proxy-launcher/launcher/auth/initialize"] = {
            200 to """{"accountId":7,"regionId":1,"isMinor":false,"isVerified":true,"outputCode":60,"subscriptionLevel":"starRider",""" +
                """"created":"2024-05-01T10:00:00.000Z","character":{"firstName":"Ada","lastName":"Hill"}}"""
        }
    }

    override fun close() {
        // The server closes first, then the DataStore scope is cancelled, and the directory it
        // wrote into is removed last.
        server.close()
        scope.cancel()
        dir.deleteRecursively()
    }
}
