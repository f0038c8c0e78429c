// Stand-in for App Check's Play Integrity provider (firebase-appcheck-playintegrity is not served
// here). No Play Integrity service answers on this host: its provider issues a fresh random token
// that is valid for one hour.
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken
import java.util.UUID

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    override fun create() = AppCheckProvider {
        AppCheckToken("standin-" + UUID.randomUUID(), System.currentTimeMillis() + 3_600_000L)
    }

    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): PlayIntegrityAppCheckProviderFactory = instance
    }
}
