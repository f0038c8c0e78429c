/*
 * Fills a SettingsDialog's application and environment fields from two Providers, following
 * Dagger's MembersInjector contract. The static create factory builds an injector, and
 * injectMembers takes one value from each Provider on every call and passes it to the matching
 * static setter. Each setter writes the field directly, so those fields must be reachable from
 * this package.
 */
package com.quadavex.ssom.settingsdialog;

import com.quadavex.ssom.application.QuadaVexApplication;
import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDialog_MembersInjector implements MembersInjector<SettingsDialog> {
  private final Provider<QuadaVexApplication> quadaVexApplicationProvider;

  private final Provider<EnvironmentManager> environmentProvider;

  public SettingsDialog_MembersInjector(
      Provider<QuadaVexApplication> quadaVexApplicationProvider,
      Provider<EnvironmentManager> environmentProvider) {
    this.quadaVexApplicationProvider = quadaVexApplicationProvider;
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<SettingsDialog> create(
      Provider<QuadaVexApplication> quadaVexApplicationProvider,
      Provider<EnvironmentManager> environmentProvider) {
    return new SettingsDialog_MembersInjector(quadaVexApplicationProvider, environmentProvider);
  }

  @Override
  public void injectMembers(SettingsDialog instance) {
    // The Providers are queried again on each call, so whether dialogs share an object depends on
    // how the Providers supply values.
    injectQuadaVexApplication(instance, quadaVexApplicationProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  /**
   * The value is stored as given, with no null check, replacing any earlier value.
   */
  public static void injectQuadaVexApplication(SettingsDialog instance,
      QuadaVexApplication quadaVexApplication) {
    instance.quadaVexApplication = quadaVexApplication;
  }

  public static void injectEnvironment(SettingsDialog instance, EnvironmentManager environment) {
    instance.environment = environment;
  }
}
