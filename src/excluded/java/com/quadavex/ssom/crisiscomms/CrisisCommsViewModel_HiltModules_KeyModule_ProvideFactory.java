/*
 * Supplies the view model key string from KeyModule.provide through a single shared factory; get
 * and the static provide both delegate to it.
 */
package com.quadavex.ssom.crisiscomms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrisisCommsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CrisisCommsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CrisisCommsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the shared instance until create is first called, and JVM class
   * initialisation makes sure it is created exactly once.
   */
  private static final class InstanceHolder {
    private static final CrisisCommsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrisisCommsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
