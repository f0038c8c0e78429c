/*
 * Supplies KeyModule's class-name string as a Factory. create() always returns one shared
 * instance, kept in a nested holder class so it is built only when first requested. provide()
 * throws instead of returning null if the module method yields null.
 */
package com.quadavex.ssom.zenbetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZenbeTorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ZenbeTorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ZenbeTorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ZenbeTorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZenbeTorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
