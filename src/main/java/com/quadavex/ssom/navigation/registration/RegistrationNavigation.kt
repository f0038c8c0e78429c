package com.quadavex.ssom.navigation.registration

import android.content.Intent

object RegistrationNavigation {

    /**
     * The key for the language to use, null for default
     */
    const val LANGUAGE_KEY = "language_key"

    /**
     * A null language is stored as a null extra, meaning the default language.
     */
    fun openRegistration(language: String? = null): Intent = Intent("action.registration.open")
        .putExtra(LANGUAGE_KEY, language)
}
