/*
 * Defines a closed set of app-wide events, each a singleton carrying a fixed lowercase name
 * string.
 */
package analytics2

sealed class AppEvent(val name: String) {

    data object Login : AppEvent("login")
    data object Logout : AppEvent("logout")
    data object LaunchGame : AppEvent("launch_game")
    data object SignupSuccess : AppEvent("signup_success")
    data object AppStarted : AppEvent("app_started")
    data object AccountCreated : AppEvent("account_created")
}
