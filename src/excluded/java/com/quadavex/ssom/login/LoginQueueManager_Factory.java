/*
 * Creates LoginQueueManager objects through their constructor, feeding each one a LoginRepository,
 * an EnvironmentManager and a LoginQueueStatus. get resolves the three providers in that order and
 * forwards the values to newInstance. newInstance also lets callers build a manager from values
 * they already have.
 */
package com.quadavex.ssom.login;

import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginQueueManager_Factory implements Factory<LoginQueueManager> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LoginQueueStatus> loginQueueStatusProvider;

  public LoginQueueManager_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginQueueStatus> loginQueueStatusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.loginQueueStatusProvider = loginQueueStatusProvider;
  }

  @Override
  public LoginQueueManager get() {
    // This factory applies no scoping, so each get builds a new LoginQueueManager. Whether the
    // three dependencies are shared depends on how their providers are scoped.
    return newInstance(repositoryProvider.get(), environmentManagerProvider.get(), loginQueueStatusProvider.get());
  }

  public static LoginQueueManager_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginQueueStatus> loginQueueStatusProvider) {
    return new LoginQueueManager_Factory(repositoryProvider, environmentManagerProvider, loginQueueStatusProvider);
  }

  public static LoginQueueManager newInstance(LoginRepository repository,
      EnvironmentManager environmentManager, LoginQueueStatus loginQueueStatus) {
    return new LoginQueueManager(repository, environmentManager, loginQueueStatus);
  }
}
