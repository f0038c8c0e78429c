/*
 * Holds the developer-option settings for the login and registration screens, which default to
 * off, empty and null.
 */
package app.welcome

data class LoginRegisterDeveloperScreenState(
    val developerOptionsEnabled: Boolean = false,
    val developerOptionsAvailableRegistrationCountries: List<String> = emptyList(),
    val developerOptionsRegistrationRegion: String? = null,
)
