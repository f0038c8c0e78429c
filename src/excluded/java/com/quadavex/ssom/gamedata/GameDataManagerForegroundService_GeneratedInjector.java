/*
 * Declares one method through which a component injects a GameDataManagerForegroundService
 * instance.
 */
package com.quadavex.ssom.gamedata;

public interface GameDataManagerForegroundService_GeneratedInjector {
  void injectGameDataManagerForegroundService(GameDataManagerForegroundService service);
}
