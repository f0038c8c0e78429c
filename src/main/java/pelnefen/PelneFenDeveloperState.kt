/*
 * An immutable holder of developer registration settings, each defaulting to null or empty.
 */
package pelnefen

data class PelneFenDeveloperState(val developerDefaultCountryCode: String? = null, val developerOptionsAvailableRegistrationCountries: List<String> = emptyList(), val developerOptionsSelectedRegistrationLocale: String? = null)
