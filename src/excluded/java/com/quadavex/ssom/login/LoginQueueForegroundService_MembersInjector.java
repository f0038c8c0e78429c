/*
 * Fills three fields of a LoginQueueForegroundService: environmentManager, loginQueueStatus and
 * repository. injectMembers pulls one value from each stored provider in that order. It assigns
 * each value through the static inject helpers, which write the fields directly. Those helpers can
 * also be called with values obtained elsewhere.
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
public final class LoginQueueForegroundService_MembersInjector implements MembersInjector<LoginQueueForegroundService> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LoginQueueStatus> loginQueueStatusProvider;

  private final Provider<LoginRepository> repositoryProvider;

  // Only keeps the three providers. Dependencies are resolved later, when injectMembers is called.
  public LoginQueueForegroundService_MembersInjector(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginQueueStatus> loginQueueStatusProvider,
      Provider<LoginRepository> repositoryProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.loginQueueStatusProvider = loginQueueStatusProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LoginQueueForegroundService> create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginQueueStatus> loginQueueStatusProvider,
      Provider<LoginRepository> repositoryProvider) {
    return new LoginQueueForegroundService_MembersInjector(environmentManagerProvider, loginQueueStatusProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LoginQueueForegroundService instance) {
    // The service's fields stay unset until this runs. Each provider is queried at this moment, so
    // scoping decides whether the values are shared.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLoginQueueStatus(instance, loginQueueStatusProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectEnvironmentManager(LoginQueueForegroundService instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectLoginQueueStatus(LoginQueueForegroundService instance,
      LoginQueueStatus loginQueueStatus) {
    // Direct field writes like this one need the service's fields to be non-private.
    instance.loginQueueStatus = loginQueueStatus;
  }

  public static void injectRepository(LoginQueueForegroundService instance,
      LoginRepository repository) {
    instance.repository = repository;
  }
}
