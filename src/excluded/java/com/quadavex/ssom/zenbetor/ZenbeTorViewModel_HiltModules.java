/*
 * Registers ZenbeTorViewModel for Hilt's view model lookup. BindsModule puts the view model into a
 * ViewModel map keyed by its class name, and KeyModule adds that same name to a string set.
 */
package com.quadavex.ssom.zenbetor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ZenbeTorViewModel_HiltModules {
  private ZenbeTorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match KeyModule's string exactly, or the map entry and the set entry will
     * not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.quadavex.ssom.zenbetor.ZenbeTorViewModel")
    public abstract ViewModel binds(ZenbeTorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quadavex.ssom.zenbetor.ZenbeTorViewModel";
    }
  }
}
