/*
 * Wraps the current environment's server calls and caches two results in state flows: the game
 * server from fetchSession and the server config from getServerConfig. Observers read these
 * through getAccount, getConfig and the paired flow from getServerState. The cached values stay
 * null until the matching fetch succeeds. Several fetches turn failures into null or a not-ready
 * response. getAvailableServers, getCurrentServer and fetchServerInfo let exceptions reach the
 * caller.
 */
package app.download

import com.squareup.moshi.Moshi
import app.errors.NoConnectivityException
import app.session.ServerUrls
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.common.data.ServerInfo
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.data.GameServerResponse
import com.quadavex.ssom.networking.data.gameserver.IsReadyToPlayResponse
import io.sentry.Sentry
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class ServerDataRepositoryImpl constructor(
    private val environmentManager: EnvironmentManager,
    private val buildDetailsProvider: ServerUrls,
    moshi: Moshi,
) : ServerRepository {
    /**
     * Holds the latest GameServerResponse, which only fetchSession writes.
     */
    private val configState =
        MutableStateFlow<GameServerResponse?>(null)
    private val configFlow = configState.asStateFlow()
    /**
     * Holds the latest ConfigResponse, which only getServerConfig writes and getConfig reads
     * synchronously.
     */
    private val gameServerState =
        MutableStateFlow<ConfigResponse?>(null)
    private val gameServerFlow = gameServerState.asStateFlow()

    // Emits the latest server config together with the latest game server.
    private val combinedConfigAndGameServerFlow = combine(gameServerFlow, configFlow) { config, gameServer ->
        Pair(config, gameServer)
    }

    override suspend fun fetchSession(): GameServerResponse? = try {
        val response = environmentManager.getEnvironment().getGameServer()
        configState.value = response
        response
    } catch (e: NoConnectivityException) {
        Timber.i(e)
        null
    } catch (e: IOException) {
        Timber.d(e)
        null
    } catch (e: IllegalStateException) {
        Timber.d(e)
        null
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    /**
     * This call has no try/catch, so network failures reach the caller. It passes the id of the
     * given ServerInfo as the second argument.
     */
    override suspend fun fetchServerInfo(serverId: Long, gameServerResponse: ServerInfo) =
        environmentManager.getEnvironment()
            .moveServer(serverId, gameServerResponse.id)

    override fun getConfig(): ConfigResponse? = gameServerState.value

    override suspend fun fetchNews(): IsReadyToPlayResponse = try {
        val environment = environmentManager.getEnvironment()
        val supportUrl = buildDetailsProvider.getSupportUrl()
        environment.isReadyToPlay(supportUrl)
    } catch (e: NoConnectivityException) {
        Timber.i(e)
        IsReadyToPlayResponse(false, 0)
    } catch (e: IOException) {
        Timber.d(e)
        IsReadyToPlayResponse(false, 0)
    } catch (e: IllegalStateException) {
        Timber.d(e)
        IsReadyToPlayResponse(false, 0)
    } catch (e: Exception) {
        Timber.d(e)
        IsReadyToPlayResponse(false, 0)
    }


    /**
     * Both sources are StateFlows starting at null, so a new collector gets a pair at once, (null,
     * null) before any fetch succeeds.
     */
    override fun getServerState(): Flow<Pair<ConfigResponse?, GameServerResponse?>> =
        combinedConfigAndGameServerFlow


    override fun getAccount(): StateFlow<GameServerResponse?> = configFlow


    override suspend fun getServerConfig(): ConfigResponse? = try {
        val response = environmentManager.getEnvironment().getServerConfig()
        gameServerState.value = response
        response
    } catch (e: NoConnectivityException) {
        Timber.i(e)
        null
    } catch (e: IOException) {
        Timber.d(e)
        null
    } catch (e: IllegalStateException) {
        Timber.d(e)
        null
    } catch (e: Exception) {
        // This is the only catch in the class that also reports the exception to Sentry.
        Timber.d(e)
        Sentry.captureException(e)
        null
    }

    override suspend fun getAvailableServers(): List<ServerInfo> {
        val response = environmentManager.getEnvironment().getAvailableServers()
        // Copies each field one to one into ServerInfo, and an empty response gives an empty list.
        return response.map {
            ServerInfo(
                friendlyName = it.friendlyName,
                full = it.full,
                icon = it.icon,
                id = it.id,
                name = it.name,
                online = it.online,
                regionId = it.regionId,
                updateInProgress = it.updateInProgress
            )
        }
    }

    override suspend fun getCurrentServer(): ServerInfo? {
        val response = environmentManager.getEnvironment().getGameServer()
        // Uses the same game server call as fetchSession but does not update the cached state, and
        // it always reports full as false.
        return ServerInfo(
            friendlyName = response.friendlyName,
            full = false,
            icon = response.iconUrl,
            id = response.id,
            name = response.name,
            online = response.online,
            regionId = response.regionId,
            updateInProgress = response.updateInProgress

        )
    }
}
