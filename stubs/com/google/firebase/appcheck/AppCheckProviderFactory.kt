// Stand-in for Firebase App Check's provider types (firebase-appcheck is not served here).
package com.google.firebase.appcheck

fun interface AppCheckProviderFactory {
    fun create(): AppCheckProvider
}

fun interface AppCheckProvider {
    fun getToken(): AppCheckToken
}
