/*
 * Creates LobbyViewModel instances from eleven dependency providers. The providers are captured
 * once, via the constructor or create. Each call to get resolves all of them and passes the
 * results to newInstance, which calls the view model constructor directly. Nothing is cached here,
 * so each get returns a new view model, and any reuse across calls has to come from whoever holds
 * the factory. newInstance can also be called on its own with dependencies already built.
 */
package com.quadavex.ssom.lobby;

import com.squareup.moshi.Moshi;
import com.quadavex.ssom.drawables.ThemeProvider;
import com.quadavex.ssom.gamedata.GameDataManager;
import com.quadavex.ssom.login.LoginQueueManager;
import com.quadavex.ssom.login.LoginRepository;
import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.newsdata.NewsDataManager;
import com.quadavex.ssom.prefsdata.PreferenceDataStore;
import com.quadavex.ssom.reviewprompt.FeedbackRequest;
import com.quadavex.ssom.store.QuadaVexStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LobbyViewModel_Factory implements Factory<LobbyViewModel> {
  /**
   * All eleven providers are held unresolved until get runs. Their order here matches the
   * parameter order of the constructor, create and newInstance.
   */
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<PreferenceDataStore> preferenceDataStoreProvider;

  private final Provider<QuadaVexStore> quadaVexStoreProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LoginQueueManager> loginQueueManagerProvider;

  private final Provider<LobbyPlayButtonStateManager> lobbyPlayButtonStateManagerProvider;

  private final Provider<GameDataManager> gameDataManagerProvider;

  private final Provider<NewsDataManager> newsDataManagerProvider;

  private final Provider<FeedbackRequest> feedbackRequestProvider;

  private final Provider<ThemeProvider> themeProvider;

  public LobbyViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<PreferenceDataStore> preferenceDataStoreProvider,
      Provider<QuadaVexStore> quadaVexStoreProvider, Provider<Moshi> moshiProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginQueueManager> loginQueueManagerProvider,
      Provider<LobbyPlayButtonStateManager> lobbyPlayButtonStateManagerProvider,
      Provider<GameDataManager> gameDataManagerProvider,
      Provider<NewsDataManager> newsDataManagerProvider,
      Provider<FeedbackRequest> feedbackRequestProvider, Provider<ThemeProvider> themeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.quadaVexStoreProvider = quadaVexStoreProvider;
    this.moshiProvider = moshiProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.loginQueueManagerProvider = loginQueueManagerProvider;
    this.lobbyPlayButtonStateManagerProvider = lobbyPlayButtonStateManagerProvider;
    this.gameDataManagerProvider = gameDataManagerProvider;
    this.newsDataManagerProvider = newsDataManagerProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public LobbyViewModel get() {
    // Providers are resolved left to right in argument order, so a provider that throws stops the
    // build before any later provider is asked. Because resolution happens here and not in the
    // constructor, each view model gets whatever instances the providers hand out at that moment.
    return newInstance(repositoryProvider.get(), preferenceDataStoreProvider.get(), quadaVexStoreProvider.get(), moshiProvider.get(), environmentManagerProvider.get(), loginQueueManagerProvider.get(), lobbyPlayButtonStateManagerProvider.get(), gameDataManagerProvider.get(), newsDataManagerProvider.get(), feedbackRequestProvider.get(), themeProvider.get());
  }

  public static LobbyViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<PreferenceDataStore> preferenceDataStoreProvider,
      Provider<QuadaVexStore> quadaVexStoreProvider, Provider<Moshi> moshiProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LoginQueueManager> loginQueueManagerProvider,
      Provider<LobbyPlayButtonStateManager> lobbyPlayButtonStateManagerProvider,
      Provider<GameDataManager> gameDataManagerProvider,
      Provider<NewsDataManager> newsDataManagerProvider,
      Provider<FeedbackRequest> feedbackRequestProvider, Provider<ThemeProvider> themeProvider) {
    // Equivalent to the public constructor; it only forwards the same eleven providers in the same
    // order.
    return new LobbyViewModel_Factory(repositoryProvider, preferenceDataStoreProvider, quadaVexStoreProvider, moshiProvider, environmentManagerProvider, loginQueueManagerProvider, lobbyPlayButtonStateManagerProvider, gameDataManagerProvider, newsDataManagerProvider, feedbackRequestProvider, themeProvider);
  }

  /**
   * The eleven parameter types are all distinct, so passing arguments in the wrong order does not
   * compile.
   */
  public static LobbyViewModel newInstance(LoginRepository repository,
      PreferenceDataStore preferenceDataStore, QuadaVexStore quadaVexStore, Moshi moshi,
      EnvironmentManager environmentManager, LoginQueueManager loginQueueManager,
      LobbyPlayButtonStateManager lobbyPlayButtonStateManager, GameDataManager gameDataManager,
      NewsDataManager newsDataManager, FeedbackRequest feedbackRequest, ThemeProvider themeProvider) {
    // The argument order must match the LobbyViewModel constructor. The
    // LobbyPlayButtonStateManager passed here is a type that LobbyPlayButtonStateManager_Factory
    // builds from an EnvironmentManager, so the view model and that manager can both depend on an
    // EnvironmentManager.
    return new LobbyViewModel(repository, preferenceDataStore, quadaVexStore, moshi, environmentManager, loginQueueManager, lobbyPlayButtonStateManager, gameDataManager, newsDataManager, feedbackRequest, themeProvider);
  }
}
