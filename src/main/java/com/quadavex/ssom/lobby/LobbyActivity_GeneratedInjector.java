/*
 * Declares the single hook for injecting dependencies into a LobbyActivity instance.
 */
package com.quadavex.ssom.lobby;

public interface LobbyActivity_GeneratedInjector {
  void injectLobbyActivity(LobbyActivity lobbyActivity);
}
