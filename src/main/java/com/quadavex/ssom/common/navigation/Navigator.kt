/*
 * Declares how callers get web addresses and Android Intents for navigation without depending on a
 * concrete implementation. Most URL builders take a language code, so one implementation can serve
 * localized pages. Every Intent builder takes a Context, which constructing an Intent needs. The
 * four URL properties and the two no-argument builders stay the same for every language.
 */
package com.quadavex.ssom.common.navigation

import android.content.Context
import android.content.Intent
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.ConfigResponse

interface Navigator {
    val googlePlayUrl: String

    val googlePlayManageSubscriptionsUrl: String

    val deleteAccountUrl: String

    val redeemCodeHelpUrl: String

    fun termsUrl(languageCode: String): String

    fun privacyUrl(languageCode: String): String

    fun helpPageUrl(languageCode: String): String

    fun myAccountUrl(): String

    fun forgotAccountUrl(): String

    fun newsUrl(slug: String, languageCode: String): String

    fun parentalControlsUrl(languageCode: String): String

    fun supportUrl(languageCode: String): String

    /**
     * This is the only URL builder that also receives an access token alongside the language code.
     */
    fun characterCreationUrl(languageCode: String, accessToken: String): String

    fun getSupportRequestUrl(langCode: String): String

    fun getVerifyEmailUrl(langCode: String): String

    fun getStartZendeskHelpCenterIntent(context: Context): Intent

    fun getStartOrResumeLobbyIntent(context: Context): Intent

    fun getStartLobbyIntent(context: Context): Intent

    fun getOpenNotificationSettingsIntent(context: Context): Intent

    /**
     * authData is the only nullable argument, so implementations must still build an Intent when
     * no authentication data exists.
     */
    fun getOpenGameIntent(context: Context, authData: AuthenticationData?, configResponse: ConfigResponse, loginQueueToken: String, accessToken: String): Intent

    /**
     * These are shared string constants, so implementations and readers of the game Intent use the
     * same literal keys.
     */
    companion object {
        const val AUTH_RESPONSE = "authdata"
        const val CONFIG_RESPONSE = "configresponse"
        const val LOGIN_QUEUE_TOKEN = "loginQueueToken"
        const val ACCESS_TOKEN = "accessToken"
    }
}
