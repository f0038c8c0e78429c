/*
 * Declares the contract for game-server data. Non-suspending accessors and flows expose the
 * current account and config, while suspending calls fetch the session, config, news, available
 * servers and current server. getConfig answers without suspending, whereas getServerConfig
 * suspends.
 */
package app.download

import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.common.data.ServerInfo
import com.quadavex.ssom.networking.apigateway.gameserver.MoveServerResponse
import com.quadavex.ssom.networking.data.GameServerResponse
import com.quadavex.ssom.networking.data.gameserver.IsReadyToPlayResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ServerRepository {
    /**
     * A StateFlow always holds a current value, and here that value may be null, so collectors
     * must handle having no account.
     */
    fun getAccount(): StateFlow<GameServerResponse?>

    fun getConfig(): ConfigResponse?

    fun getServerState(): Flow<Pair<ConfigResponse?, GameServerResponse?>>

    suspend fun fetchServerInfo(
        serverId: Long,
        gameServerResponse: ServerInfo
    ): MoveServerResponse

    suspend fun fetchSession(): GameServerResponse?

    suspend fun getServerConfig(): ConfigResponse?

    suspend fun fetchNews(): IsReadyToPlayResponse

    suspend fun getAvailableServers(): List<ServerInfo>

    /**
     * Null is allowed, so callers must handle having no current server.
     */
    suspend fun getCurrentServer(): ServerInfo?
}
