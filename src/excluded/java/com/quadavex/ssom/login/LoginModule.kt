/*
 * A Dagger module that supplies singleton login dependencies: a Moshi instance, a LoginQueueStatus
 * implementation, a private SharedPreferences file, and a LoginRepository built on that file. The
 * repository receives its preferences through the "login_manifest" qualifier, which
 * providesLoginPreferences supplies.
 */
package com.quadavex.ssom.login

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.quadavex.ssom.login.impl.LoginRepositoryImpl
import com.quadavex.ssom.networking.EnvironmentManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
class LoginModule {

    @Provides
    @Singleton
    fun provideLoginRepository(@Named("login_manifest") loginPreferences: SharedPreferences,
                               environmentManager: EnvironmentManager,
                               @ApplicationContext context: Context
    ): LoginRepository {
        return LoginRepositoryImpl(loginPreferences, environmentManager, context)
    }

    @Provides
    @Singleton
    fun providesMoshi(): Moshi {
        return Moshi.Builder().build()
    }

    @Provides
    @Singleton
    fun providesLoginQueueStatus(): LoginQueueStatus {
        return LoginQueueStatusImpl()
    }

    @Provides
    @Named("login_manifest")
    @Singleton
    fun providesLoginPreferences(@ApplicationContext context: Context): SharedPreferences {
        // The preferences file name comes from the constant, but both qualifiers are separate
        // string literals, so renaming one does not rename the other.
        return context.getSharedPreferences(LOGIN_CACHE_PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    companion object {
        const val LOGIN_CACHE_PREFERENCES_KEY = "login_manifest"
    }
}
