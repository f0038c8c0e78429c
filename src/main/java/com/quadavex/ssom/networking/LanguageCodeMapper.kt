package com.quadavex.ssom.networking

import java.util.Currency
import java.util.Locale

/**
 * Both mappers replace substrings of the language code. "sv" becomes "se" only for network
 * requests. "nb" and "nn" both become "no".
 */
object LanguageCodeMapper {
    /**
     * Some languages have one code when using in the app, but a different code when using any of the network requests
     * This method returns correct code for the network requests
     */
    fun mapLanguageCode(locale: Locale): String {
        // EN is Locale.ENGLISH, Locale.ENGLISH.language equals "en"
        return locale.language
            .replace("sv", "se")
            .replace("nb", "no")
            .replace("nn", "no")
    }

    /**
     * Some languages have one code when using in the app, but a different code when passed to the game
     * This method returns correct code for the game
     */
    fun mapLanguageCodeForGame(locale: Locale): String {
        // EN is Locale.ENGLISH, Locale.ENGLISH.language equals "en"
        return locale.language
            .replace("nb", "no")
            .replace("nn", "no")
    }

    fun getCurrencyCode(locale: Locale): Currency {
        return try {
            // getInstance returns null for a region without a currency, and the !! turns that into
            // a NullPointerException caught below.
            Currency.getInstance(locale)!!
        } catch (ex: IllegalArgumentException) {
            // A locale without a supported country throws here. The fallback is the US currency.
            Currency.getInstance(Locale("en", "US"))!!
        } catch (ex: java.lang.NullPointerException) {
            Currency.getInstance(Locale("en", "US"))!!
        }
    }
}
