/*
 * Builds the manager of this package from an Android Context and a LoginRepository. get resolves
 * both providers when it is called, context first, and passes the values to newInstance, which
 * calls the constructor directly, so each get yields a new manager. The factory keeps no instance
 * of its own, and create just wraps the two providers.
 */
package com.quadavex.ssom.reviewprompt;

import android.content.Context;

import com.quadavex.ssom.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskManager_Factory implements Factory<ZendeskManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ZendeskManager_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ZendeskManager get() {
    return newInstance(contextProvider.get(), loginRepositoryProvider.get());
  }

  public static ZendeskManager_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ZendeskManager_Factory(contextProvider, loginRepositoryProvider);
  }

  public static ZendeskManager newInstance(Context context, LoginRepository loginRepository) {
    return new ZendeskManager(context, loginRepository);
  }
}
