/*
 * Fills the environmentManager and loginRepository fields of a LoginDialog from two Dagger
 * providers. injectMembers asks each stored provider for a value and writes it into the dialog
 * through the static inject helpers. Callers that already hold the values can also use those
 * helpers directly.
 */
package com.quadavex.ssom.login;

import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginDialog_MembersInjector implements MembersInjector<LoginDialog> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  // Only stores the providers. Nothing is resolved until injectMembers runs.
  public LoginDialog_MembersInjector(Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<LoginDialog> create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginDialog_MembersInjector(environmentManagerProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // Each get call happens at injection time, so an unscoped provider may hand every dialog its
    // own instance.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectEnvironmentManager(LoginDialog instance,
      EnvironmentManager environmentManager) {
    // The field is assigned directly, so it must not be private in LoginDialog.
    instance.environmentManager = environmentManager;
  }

  public static void injectLoginRepository(LoginDialog instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
