/*
 * Builds implicit intents for the lobby and launcher actions and returns the support and
 * privacy-policy URLs; the support URL takes the language code as a path segment.
 */
package com.quadavex.ssom.navigation.lobby

import android.content.Intent

object LobbyNavigation {

    fun openLobby(): Intent = Intent("action.lobby.open")
        .addCategory(Intent.CATEGORY_DEFAULT)

    fun openLauncher(): Intent = Intent("action.launcher.open")

    fun openSupportRequestUrl(langCode: String): String = "https://www.game.example/$langCode/support"

    fun openPrivacyPolicyUrl(): String = "https://www.game.example/privacy/"
}
