/*
 * Creates LoginViewModel objects from a LoginRepository, an EnvironmentManager and a Tracker. get
 * resolves each provider and passes the values to newInstance, which calls the LoginViewModel
 * constructor directly. Because the class holds providers rather than values, construction waits
 * until each get call.
 */
package com.quadavex.ssom.login;

import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.networking.EnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Tracker> eventTrackerProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Tracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call returns a new view model. Keeping a single instance per screen is up to whoever
    // calls this.
    return newInstance(repositoryProvider.get(), environmentManagerProvider.get(), eventTrackerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Tracker> eventTrackerProvider) {
    return new LoginViewModel_Factory(repositoryProvider, environmentManagerProvider, eventTrackerProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repository,
      EnvironmentManager environmentManager, Tracker eventTracker) {
    return new LoginViewModel(repository, environmentManager, eventTracker);
  }
}
