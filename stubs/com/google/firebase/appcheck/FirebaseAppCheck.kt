// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck is not served here): only
// the members the app calls. The installed provider factory makes the provider that issues tokens.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAppCheck private constructor() {
    private var provider: AppCheckProvider? = null
    private var cached: AppCheckToken? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create()
        cached = null
    }

    /**
     * A cached token is handed out until it expires, unless [forceRefresh] asks for a new one.
     * Without an installed provider the task fails, as the real one does.
     */
    @Synchronized
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        val current = cached
        if (!forceRefresh && current != null && current.expireTimeMillis > System.currentTimeMillis()) {
            return Tasks.forResult(current)
        }
        val provider = provider ?: return Tasks.forException(IllegalStateException("No AppCheckProvider installed."))
        return provider.getToken().also { cached = it }.let { Tasks.forResult(it) }
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}
