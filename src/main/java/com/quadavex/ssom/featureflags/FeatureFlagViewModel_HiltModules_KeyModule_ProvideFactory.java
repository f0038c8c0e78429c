/*
 * Dagger factory for the KeyModule string. get and the static provide both return
 * FeatureFlagViewModel_HiltModules.KeyModule.provide after a null check. create returns one shared
 * instance held in InstanceHolder, since the factory has no state.
 */
package com.quadavex.ssom.featureflags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never enters
    // the key set.
    return Preconditions.checkNotNullFromProvides(FeatureFlagViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first call to create, and the JVM runs that
     * initialisation once and thread-safely, so every caller gets this same instance.
     */
    private static final FeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
