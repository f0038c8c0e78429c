/*
 * Registers FeatureFlagViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds the same
 * name to a set of strings. The outer class only groups the modules and cannot be instantiated.
 */
package com.quadavex.ssom.featureflags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureFlagViewModel_HiltModules {
  private FeatureFlagViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quadavex.ssom.featureflags.FeatureFlagViewModel")
    public abstract ViewModel binds(FeatureFlagViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so the set entry and the map key name the
      // same class; if the class is renamed or moved, both must change together.
      return "com.quadavex.ssom.featureflags.FeatureFlagViewModel";
    }
  }
}
