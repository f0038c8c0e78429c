/*
 * Builds NewsDataManager for Dagger from a preference store, a Moshi adapter for NewsResponse and
 * an environment manager. get resolves the three providers and passes their values to newInstance,
 * which calls the constructor with them in that order. create is the static way to build the
 * factory.
 */
package com.quadavex.ssom.newsdata;

import com.squareup.moshi.JsonAdapter;
import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.networking.data.NewsResponse;
import com.quadavex.ssom.prefsdata.PreferenceDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDataManager_Factory implements Factory<NewsDataManager> {
  private final Provider<PreferenceDataStore> preferenceDataStoreProvider;

  private final Provider<JsonAdapter<NewsResponse>> newsJsonAdapterProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public NewsDataManager_Factory(Provider<PreferenceDataStore> preferenceDataStoreProvider,
      Provider<JsonAdapter<NewsResponse>> newsJsonAdapterProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.newsJsonAdapterProvider = newsJsonAdapterProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public NewsDataManager get() {
    // Providers are read at call time rather than at factory construction, so each get builds a
    // new manager from whatever the providers return then.
    return newInstance(preferenceDataStoreProvider.get(), newsJsonAdapterProvider.get(), environmentManagerProvider.get());
  }

  public static NewsDataManager_Factory create(
      Provider<PreferenceDataStore> preferenceDataStoreProvider,
      Provider<JsonAdapter<NewsResponse>> newsJsonAdapterProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new NewsDataManager_Factory(preferenceDataStoreProvider, newsJsonAdapterProvider, environmentManagerProvider);
  }

  /**
   * Can be called directly with ready values, skipping providers; the argument order must match
   * the NewsDataManager constructor.
   */
  public static NewsDataManager newInstance(PreferenceDataStore preferenceDataStore,
      JsonAdapter<NewsResponse> newsJsonAdapter, EnvironmentManager environmentManager) {
    return new NewsDataManager(preferenceDataStore, newsJsonAdapter, environmentManager);
  }
}
