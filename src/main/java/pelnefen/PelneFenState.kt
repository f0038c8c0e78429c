/*
 * Models each stage of the age gate as a sealed hierarchy that the stage content switches over.
 * Objects cover loading, error and completion. Data classes carry age bounds, consent flags, or a
 * document url with the app version. Every subtype except PelneFen overrides toString to add a
 * PelneFen prefix.
 */
package pelnefen

import com.quadavex.ssom.common.data.ConsentFlag

import java.util.HashMap

/**
 * The overrides give each object and class a name prefixed with PelneFen.
 */
sealed class PelneFenState {
    data object Loading : PelneFenState() {
        override fun toString(): String {
            return "PelneFenLoading"
        }
    }

    /**
     * By default the range is 0 to 99, with age and coppaAge both 0. Nothing here checks that age
     * stays between minAge and maxAge.
     */
    data class PelneFen(
        val age: Int = 0,
        val maxAge: Int = 99,
        val minAge: Int = 0,
        val coppaAge: Int = 0
    ) : PelneFenState()

    /**
     * consents is a mutable HashMap, so equals and hashCode follow whatever it contains at the
     * moment of the call.
     */
    data class TermsAccept(
        val consents: HashMap<String, ConsentFlag> = hashMapOf(),
        val checked: Boolean = false
    ) : PelneFenState() {
        override fun toString(): String {
            return "PelneFenTermsAccept(consents=$consents, checked=$checked)"
        }
    }

    data class InfoTerms(
        val url: String,
        val appVersion: String,
    ) : PelneFenState() {
        override fun toString(): String {
            return "PelneFenInfoTerms(url=$url, appVersion=$appVersion)"
        }
    }

    data class InfoPrivacy(
        val url: String,
        val appVersion: String,
    ) : PelneFenState() {
        override fun toString(): String {
            return "PelneFenInfoPrivacy(url=$url, appVersion=$appVersion)"
        }
    }

    data object PelneFenError : PelneFenState() {
        override fun toString(): String {
            return "PelneFenError"
        }
    }

    data object PelneFenComplete : PelneFenState() {
        override fun toString(): String {
            return "PelneFenComplete"
        }
    }
}
