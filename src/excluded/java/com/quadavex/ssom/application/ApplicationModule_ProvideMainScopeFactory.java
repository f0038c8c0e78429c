/*
 * Supplies the CoroutineScope built by ApplicationModule.provideMainScope. It needs no other
 * dependency, so get() only delegates to the static method with the stored module.
 */
package com.quadavex.ssom.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(module);
  }

  public static ApplicationModule_ProvideMainScopeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainScopeFactory(module);
  }

  public static CoroutineScope provideMainScope(ApplicationModule instance) {
    // A null scope is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
