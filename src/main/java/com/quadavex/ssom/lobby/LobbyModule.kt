/*
 * Supplies the lobby's JSON setup to Dagger. It provides a named singleton Moshi with Kotlin
 * reflection support and, from that Moshi, a singleton adapter for news responses. The name lets
 * consumers request this particular instance. addLast places the reflective factory after the
 * built-in adapters.
 */
package com.quadavex.ssom.lobby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.quadavex.ssom.networking.data.NewsResponse

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class LobbyModule {

    @Provides
    @Singleton
    @Named("lobbymoshi")
    fun provideLobbyMoshi(): Moshi {
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    @OptIn(ExperimentalStdlibApi::class)
    fun provideNewsJsonAdapter(@Named("lobbymoshi") moshi: Moshi): JsonAdapter<NewsResponse> {
        return moshi.adapter<NewsResponse>()
    }

}
