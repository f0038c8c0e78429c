package lobby.changeserver

import com.quadavex.ssom.common.data.ServerInfo

/**
 * The steps of a server change that the server list screen draws: nothing yet, the list to pick
 * from, the confirmation of a pick, the change done, or an error (a string resource id).
 */
sealed class ServerChangeState {
    data object DefaultState : ServerChangeState()

    data class SelectServerState(val currentServer: ServerInfo, val servers: List<ServerInfo>) : ServerChangeState()

    data class ConfirmServerChangeState(val currentServer: ServerInfo, val newServer: ServerInfo) : ServerChangeState()

    data class ServerChangedState(val newServerInfo: ServerInfo) : ServerChangeState() {
        val newServer: ServerInfo get() = newServerInfo
    }

    data class ErrorState(val messageRes: Int) : ServerChangeState()
}
