/*
 * Lists the events the screen can send: age picking, consent and terms, viewing and closing pages,
 * retry, finishing, and two developer options. Because the class is sealed, a when over it must
 * cover every subtype.
 */
package pelnefen

sealed class PelneFenEvent {

    data class AgeSelected(val age: Int) : PelneFenEvent()

    data object AgeSliderSelectionFinished : PelneFenEvent()

    data object AgeIncremented : PelneFenEvent()

    data object AgeDecremented : PelneFenEvent()

    data object Continue : PelneFenEvent()

    data class AcceptTerms(val selected: Boolean) : PelneFenEvent()

    data class UpdateConsent(val key: String, val value: Boolean) : PelneFenEvent()

    data object ViewTerms : PelneFenEvent()

    data object ViewPrivacy : PelneFenEvent()

    data object Retry : PelneFenEvent()

    data object CloseTerms : PelneFenEvent()

    data object ClosePrivacy : PelneFenEvent()

    data object FinishPelneFen : PelneFenEvent()

    class DeveloperOptionUpdateCountryCode : PelneFenEvent() {
        /**
         * Equality is by type alone, so any two instances compare equal, which matches the shared
         * hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DeveloperOptionUpdateCountryCode
        }

        // No value is held, so every instance shares one hash.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "DeveloperOptionUpdateCountryCode(countryCode=null)"
    }

    class DeveloperChangeRegistrationLocale : PelneFenEvent() {
        /**
         * Like the class above, any two instances are equal, and their hashes agree.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DeveloperChangeRegistrationLocale
        }

        // No value is held, so every instance shares one hash.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "DeveloperChangeRegistrationLocale(locale=null)"
    }
}
