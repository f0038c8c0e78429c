/*
 * Registers CrisisCommsViewModel with the injection framework in two parts: BindsModule puts the
 * instance into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings.
 */
package com.quadavex.ssom.crisiscomms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CrisisCommsViewModel_HiltModules {
  private CrisisCommsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quadavex.ssom.crisiscomms.CrisisCommsViewModel")
    public abstract ViewModel binds(CrisisCommsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, since the set entry and the map
      // key name the same view model.
      return "com.quadavex.ssom.crisiscomms.CrisisCommsViewModel";
    }
  }
}
