/*
 * Narrows the bound Application to the QuadaVexApplication type by passing it through
 * ApplicationModule.provideQuadaVexApplication on every get() call, and rejects a null result.
 */
package com.quadavex.ssom.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the Application binding into QuadaVexApplication through the module. The network data
 * provider and store factories take this type as input.
 */
public final class ApplicationModule_ProvideQuadaVexApplicationFactory implements Factory<QuadaVexApplication> {
  private final ApplicationModule module;

  /**
   * Despite its name, this provider yields an Application, not a plain Context. The module method
   * decides how that Application becomes a QuadaVexApplication.
   */
  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideQuadaVexApplicationFactory(ApplicationModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuadaVexApplication get() {
    return provideQuadaVexApplication(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideQuadaVexApplicationFactory create(
      ApplicationModule module, Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideQuadaVexApplicationFactory(module, contextProvider);
  }

  public static QuadaVexApplication provideQuadaVexApplication(ApplicationModule instance,
      Application context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuadaVexApplication(context));
  }
}
