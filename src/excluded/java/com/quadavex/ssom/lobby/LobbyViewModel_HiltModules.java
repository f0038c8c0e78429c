/*
 * Registers LobbyViewModel with Hilt's view model lookup in two parts. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of keys.
 */
package com.quadavex.ssom.lobby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LobbyViewModel_HiltModules {
  private LobbyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quadavex.ssom.lobby.LobbyViewModel")
    public abstract ViewModel binds(LobbyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quadavex.ssom.lobby.LobbyViewModel";
    }
  }
}
