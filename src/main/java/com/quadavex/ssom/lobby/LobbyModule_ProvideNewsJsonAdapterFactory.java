/*
 * Wraps LobbyModule.provideNewsJsonAdapter as a dagger Factory for a JsonAdapter of NewsResponse.
 * Each get first resolves a Moshi from the stored provider and then asks the module for an adapter
 * built with it, so the adapter follows whichever Moshi that provider supplies.
 * checkNotNullFromProvides rejects a null adapter from the module with NullPointerException.
 */
package com.quadavex.ssom.lobby;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.quadavex.ssom.networking.data.NewsResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LobbyModule_ProvideNewsJsonAdapterFactory implements Factory<JsonAdapter<NewsResponse>> {
  private final LobbyModule module;

  /**
   * The provider is resolved on each get, not at construction, so a Moshi is obtained only when an
   * adapter is requested.
   */
  private final Provider<Moshi> moshiProvider;

  public LobbyModule_ProvideNewsJsonAdapterFactory(LobbyModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<NewsResponse> get() {
    return provideNewsJsonAdapter(module, moshiProvider.get());
  }

  public static LobbyModule_ProvideNewsJsonAdapterFactory create(LobbyModule module,
      Provider<Moshi> moshiProvider) {
    return new LobbyModule_ProvideNewsJsonAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter<NewsResponse> provideNewsJsonAdapter(LobbyModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsJsonAdapter(moshi));
  }
}
