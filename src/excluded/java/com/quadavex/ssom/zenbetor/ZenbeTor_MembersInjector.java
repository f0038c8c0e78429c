/*
 * Fills a ZenbeTor's app, quadaVexStore and loginRepository fields from three providers fixed at
 * construction. injectMembers resolves each provider once per call and writes the value through
 * its static setter. The setters can also be used on their own with values already in hand.
 */
package com.quadavex.ssom.zenbetor;

import com.quadavex.ssom.application.QuadaVexApplication;
import com.quadavex.ssom.login.LoginRepository;
import com.quadavex.ssom.store.QuadaVexStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ZenbeTor's fields directly, so app, quadaVexStore and loginRepository must
 * not be private there.
 */
public final class ZenbeTor_MembersInjector implements MembersInjector<ZenbeTor> {
  private final Provider<QuadaVexApplication> appProvider;

  private final Provider<QuadaVexStore> quadaVexStoreProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ZenbeTor_MembersInjector(Provider<QuadaVexApplication> appProvider,
      Provider<QuadaVexStore> quadaVexStoreProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.appProvider = appProvider;
    this.quadaVexStoreProvider = quadaVexStoreProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Only wraps the providers; none of them is resolved until injectMembers runs.
   */
  public static MembersInjector<ZenbeTor> create(
      Provider<QuadaVexApplication> appProvider,
      Provider<QuadaVexStore> quadaVexStoreProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ZenbeTor_MembersInjector(appProvider, quadaVexStoreProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(ZenbeTor instance) {
    // The order is app, then store, then login repository. Each get() runs at this point, so if
    // one throws, the fields after it keep their earlier values.
    injectApp(instance, appProvider.get());
    injectQuadaVexStore(instance, quadaVexStoreProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  /**
   * Assigns the value as given, with no null check, and replaces any earlier value.
   */
  public static void injectApp(ZenbeTor instance, QuadaVexApplication app) {
    instance.app = app;
  }

  public static void injectQuadaVexStore(ZenbeTor instance,
      QuadaVexStore quadaVexStore) {
    instance.quadaVexStore = quadaVexStore;
  }

  public static void injectLoginRepository(ZenbeTor instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
