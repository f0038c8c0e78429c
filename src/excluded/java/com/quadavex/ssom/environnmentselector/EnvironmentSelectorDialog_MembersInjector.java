/*
 * Fills the one injected field of EnvironmentSelectorDialog: injectMembers fetches an
 * EnvironmentManager from its provider and stores it through injectEnvironmentManager.
 */
package com.quadavex.ssom.environnmentselector;

import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentSelectorDialog_MembersInjector implements MembersInjector<EnvironmentSelectorDialog> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public EnvironmentSelectorDialog_MembersInjector(
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<EnvironmentSelectorDialog> create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new EnvironmentSelectorDialog_MembersInjector(environmentManagerProvider);
  }

  @Override
  public void injectMembers(EnvironmentSelectorDialog instance) {
    // The provider is asked on every call, so repeated injection may replace the field with a
    // different instance unless the provider is scoped.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private in the dialog.
   */
  public static void injectEnvironmentManager(EnvironmentSelectorDialog instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
