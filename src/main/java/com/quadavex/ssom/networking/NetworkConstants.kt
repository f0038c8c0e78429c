package com.quadavex.ssom.networking

/**
 * Central place for network-related constants.
 */
object NetworkConstants {
    
    // Timeouts (in seconds)
    object Timeouts {
        /**
         * Used by every client from createHttpClient(); 30 seconds each.
         */
        const val CONNECT_TIMEOUT_SECONDS = 30L
        const val READ_TIMEOUT_SECONDS = 30L
        const val WRITE_TIMEOUT_SECONDS = 30L
    }
    
    // Headers
    object Headers {
        const val AUTH_REQUIRED = "X-SSOM-Auth-Required: true"
    }
    
    // Platform Identifiers (used in URLs)
    object PlatformIds {
        const val ANDROID = "android"
    }
    
    // Query Parameters
    object QueryParams {
        const val COUNTRY_CODE = "countryCode"
        const val LANGUAGE_CODE = "languageCode"
        /**
         * FIRST and SKIP carry the page size and offset for news.
         */
        const val FIRST = "first"
        const val SKIP = "skip"
    }
}
