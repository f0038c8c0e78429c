package app.download

import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.common.data.ServerInfo
import java.io.Serializable
import state.AccountState
import state.ServerState

interface ServerRepository {
    /**
     * These three are plain calls; only the fetch functions suspend and need a coroutine.
     */
    fun getAccount(): AccountState

    fun getConfig(): ConfigResponse

    fun getServerState(): ServerState

    suspend fun fetchServerInfo(
        serverId: Long,
        lastServer: ServerInfo?
    ): Any?

    suspend fun fetchSession(): Any?

    suspend fun fetchProfile(): Any?

    suspend fun fetchInventory(): Serializable

    suspend fun fetchNews(): Serializable
    suspend fun fetchFriends(): Any?
}
