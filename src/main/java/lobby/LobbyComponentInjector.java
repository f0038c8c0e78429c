/*
 * LobbyInjectionListener casts the generated component to this type to inject a LobbyActivity.
 */
package lobby;

import com.quadavex.ssom.lobby.LobbyActivity;

public interface LobbyComponentInjector {
    void injectLobbyActivity(LobbyActivity activity);
}
