package app.util

/** The areas that log lines are filed under; [tag] prefixes the member log forms' messages. */
enum class LogCategory(val tag: String) {
    ANALYTICS("Analytics"),
    AUTH("Auth"),
    DIALOG("Dialog"),
    DOWNLOADER("Downloader"),
    ENV("Env"),
    GAME("Game"),
    GENERAL("General"),
    INAPPUPDATE("InAppUpdate"),
    INIT("Init"),
    NETWORK("Network"),
    NOTIFY("Notify"),
    PATCHING("Patching"),
    PRELOAD("Preload"),
    REGISTER("Register"),
    REMOTECONFIG("RemoteConfig"),
    SCREENS("Screens"),
    STORE("Store"),
    THEME("Theme"),
    WEBVIEW("WebView"),
}
