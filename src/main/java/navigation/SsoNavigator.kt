/*
 * Builds the URLs and Intents the app uses to open outside pages and other screens. The URLs cover
 * account, help, legal, support and store pages; the Intents open Zendesk help-center screens, the
 * game client, the lobby and the system notification settings. Only myAccountUrl and
 * characterCreationUrl depend on the injected environment manager. The other members use fixed
 * hosts or the device locale. Every member builds a new value on each call and keeps no state.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.game.SSOClientActivity
import com.quadavex.ssom.lobby.LobbyActivity
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.networking.EnvironmentManager
import java.util.Locale
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class SsoNavigator(
	private val environmentManager: EnvironmentManager
) : Navigator {
	override fun myAccountUrl(): String {
		val env = environmentManager.environment

		val baseUrl =    if (env.config is EnvironmentConfig.ProdConfig) {
			"https://www.game.example/login"
		} else {
			"https://www.${env.config.id}.game.example/login"
		}

		return baseUrl
	}

	override fun helpPageUrl(languageCode: String): String {
		return "https://help.game.example/hc/$languageCode"
	}

	override fun forgotAccountUrl(): String {
		return "https://www.game.example/reset-password"
	}

	override fun newsUrl(slug: String, languageCode: String): String {
		return "https://www.game.example/$languageCode/article/mobile/$slug"
	}

	override fun characterCreationUrl(languageCode: String, accessToken: String): String {
		// replace works on substrings anywhere in the code, not just whole codes. For example,
		// "nn" becomes "no" and "sv" becomes "se".
		val correctedLanguageCode = languageCode.replace("sv", "se")
		.replace("nb", "no")
		.replace("nn", "no")

		val url = "$correctedLanguageCode/signup/mobile/character"
		// The host comes from the current environment's createWebUrl, not from the fixed domain
		// used elsewhere.
		val webUrl = environmentManager.environment.createWebUrl(url)
		// The access token is passed as the token query parameter.
		return "$webUrl?token=$accessToken"
	}

	override fun termsUrl(languageCode: String): String {
		return "https://www.game.example/$languageCode/mobile/terms"
	}

	override fun privacyUrl(languageCode: String): String {
		return "https://www.game.example/$languageCode/mobile/privacy"
	}

	override fun supportUrl(languageCode: String): String {
		return "https://www.game.example/$languageCode/support"
	}

	override fun parentalControlsUrl(languageCode: String): String {
		// Parental controls reuse the general support page.
		return supportUrl(languageCode)
	}

	override fun getStartZendeskHelpCenterIntent(context: Context): Intent {
		// This article configuration is passed to the help center, so articles opened from it also
		// hide the contact-us button.
		val config = ViewArticleActivity.builder()
			.withContactUsButtonVisible(false)
			.config()
			return HelpCenterActivity.builder()
			.withContactUsButtonVisible(false)
			.withShowConversationsMenuButton(false)
			// Only show articles from this section
			.withArticlesForSectionIds(360000508299L)
			.intent(context, config)
	}

	override fun getOpenGameIntent(
		context: Context,
		authData: AuthenticationData?,
		configResponse: ConfigResponse,
		loginQueueToken: String,
		accessToken: String
	): Intent {
		// The extra key strings are the names the receiving activity must use to read these values
		// back. authData may be null.
		return Intent(context, SSOClientActivity::class.java).apply {
			putExtra("authdata", authData)
			putExtra("configresponse", configResponse)
			putExtra("loginQueueToken", loginQueueToken)
			putExtra("accessToken", accessToken)
		}
	}

	override fun getStartLobbyIntent(context: Context): Intent {
		return Intent(context, LobbyActivity::class.java).apply {
			// The MAIN action and LAUNCHER category make this match the Intent a home-screen
			// launcher would send.
			action = Intent.ACTION_MAIN
			addCategory(Intent.CATEGORY_LAUNCHER)
		}
	}

	override fun getStartOrResumeLobbyIntent(context: Context): Intent {
		return getStartLobbyIntent(context).apply {
			// CLEAR_TOP finishes any activities above an existing LobbyActivity in the task, so
			// the lobby returns instead of stacking on top of other screens.
			addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		}
	}

	override fun getVerifyEmailUrl(langCode: String): String {
		// next_url is the percent-encoded path /myaccount/verify.
		return "https://www.game.example/$langCode/login?next_url=%2Fmyaccount%2Fverify"
	}

	override val deleteAccountUrl: String get() {
		return "https://www.game.example/myaccount/delete-account"
	}

	override fun getSupportRequestUrl(langCode: String): String {
		return "https://www.game.example/$langCode/support"
	}

	override val googlePlayUrl: String get() {
		return "https://play.google.com/store/apps/details?id=com.example.game"
	}

	override fun getOpenNotificationSettingsIntent(context: Context): Intent {
		return Intent().apply {
			// This action string matches Settings.ACTION_APP_NOTIFICATION_SETTINGS, and the
			// package extra tells Settings which app to show.
			action = "android.settings.APP_NOTIFICATION_SETTINGS"
			putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
			// Assigning flags replaces any earlier ones. NEW_TASK lets the Intent start from a
			// context that is not an Activity.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
	}
	override val googlePlayManageSubscriptionsUrl: String get() {
		return "https://play.google.com/store/account/subscriptions?package=com.example.game"
	}

	override val redeemCodeHelpUrl: String get() {
		// Both parts are lowercased, so a locale of en_US gives "en-us". An empty country gives
		// "en-".
		val languageCode = Locale.getDefault().language.lowercase()
		val countryCode = Locale.getDefault().country.lowercase()
		return "https://help.game.example/hc/$languageCode-$countryCode/articles/360001374060-Redeem-Codes"
	}
}
