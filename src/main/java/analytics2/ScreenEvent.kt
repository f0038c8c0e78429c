/*
 * Models each tracked screen or popup as a subtype that carries a name string and a map of extra
 * parameters. Sealed nested groups collect related screens, such as account, game, welcome, store
 * and popups. Singleton objects fix both values when they are created. Screens that need runtime
 * context are classes that build their parameters from constructor arguments. A screen that passes
 * no parameters reports an empty map, while some onboarding and welcome screens attach a Boolean
 * funnel_event flag set to true.
 */
package analytics2

/**
 * Typing params as Map<String, Any> lets subtypes store Booleans or Strings as values. The default
 * empty map means a subtype that forwards only a name reports no extra keys.
 */
sealed class ScreenEvent(val name: String, val params: Map<String, Any> = emptyMap()) {

    /* ---  Account Screen Events --- */
    sealed class AccountScreen(name: String) : ScreenEvent(name) {
        /**
         * The account group forwards only the name to ScreenEvent, so every account screen keeps
         * the empty default params.
         */
        object AccountRoot : AccountScreen("account")
        object AccountChangeServerConfirm : AccountScreen("account_changeServer_confirm")
        object AccountChangeServerError : AccountScreen("account_changeServer_error")
        object AccountChangeServerInitial : AccountScreen("account_changeServer_initial")
        object AccountChangeServerSuccess : AccountScreen("account_changeServer_success")
    }

    /* --- Top Level Events --- */
    object AccountVerifiedScreen : ScreenEvent("accountVerified")

    /* --- Game Screen Events --- */
    sealed class GameScreen(name: String) : ScreenEvent(name) {
        /**
         * Game screens also pass just a name, so their params are always empty.
         */
        object GameRoot : GameScreen("game")
        object GameChat : GameScreen("game_chat")
        object GameKeyboardInput : GameScreen("game_keyboardInput")
    }

    /* --- Home Screen Events --- */
    sealed class HomeScreen(name: String) : ScreenEvent(name) {
        /**
         * Home screens forward only a name, so neither carries params.
         */
        object HomeRoot : HomeScreen("home")
        object HomeOnboardingOverlay : HomeScreen("home_onboardingOverlay")
    }

    /* --- Onboarding Screen Events --- */
    sealed class OnboardingScreen(name: String, params: Map<String, Any> = emptyMap()) : ScreenEvent(name, params) {
        /**
         * The onboarding group accepts optional params. This entry and OnboardingError set
         * funnel_event to the Boolean true, while the three legal-text screens below keep the
         * empty default.
         */
        object OnboardingPelneFen : OnboardingScreen("onboarding_pelneFen", mapOf("funnel_event" to true))
        object OnboardingError : OnboardingScreen("onboarding_error", mapOf("funnel_event" to true))
        object OnboardingPrivacyPolicy : OnboardingScreen("onboarding_privacy_policy")
        object OnboardingLegal : OnboardingScreen("onboarding_legal")
        object OnboardingTermsAndConditions : OnboardingScreen("onboarding_terms_and_conditions")
    }

    /* --- Welcome Screen Events --- */
    sealed class WelcomeScreen(name: String, params: Map<String, Any> = emptyMap()) : ScreenEvent(name, params) {
        /**
         * Among welcome screens, only WelcomeInitial, WelcomeAccountCreated and
         * WelcomeConfirmIdentityDetails attach funnel_event = true. The others send an empty map.
         */
        object WelcomeInitial : WelcomeScreen("welcome_initial", mapOf("funnel_event" to true))
        object WelcomeRegisterScreen : WelcomeScreen("welcome_registerScreen")
        object WelcomeLoginScreen : WelcomeScreen("welcome_loginScreen")
        object WelcomeCreatePassword : WelcomeScreen("welcome_createPassword")
        object WelcomeIdentityFlow : WelcomeScreen("welcome_identityFlow")
        object WelcomeEnterParentEmail : WelcomeScreen("welcome_enterParentEmail")
        object WelcomeAccountCreated : WelcomeScreen("welcome_accountCreated", mapOf("funnel_event" to true))
        object WelcomeConfirmIdentityDetails : WelcomeScreen("welcome_confirmIdentityDetails", mapOf("funnel_event" to true))
        object WelcomeHorseCharacterCreation : WelcomeScreen("welcome_horseCharacterCreation")
        /**
         * The enchanted onboarding queue and error screens are fixed singletons without params,
         * unlike the initial screen below.
         */
        object WelcomeEnchantedOnboardingQueue : WelcomeScreen("welcome_enchantedOnboarding_queue")
        object WelcomeEnchantedOnboardingError : WelcomeScreen("welcome_enchantedOnboarding_error")
        /**
         * This is a plain class rather than an object, so each call builds a fresh instance whose
         * params reflect the current state. Both flags are stored as the Strings "true" or
         * "false", not as Booleans. For example, (wasPreloadStarted = true, isGameDownloaded =
         * false) gives {is_game_downloaded="false", was_preload_started="true"}. Without
         * data-class equality, two instances with the same arguments are not equal.
         */
        class WelcomeEnchantedOnboardingInitial(wasPreloadStarted: Boolean, isGameDownloaded: Boolean) : WelcomeScreen(
            "welcome_enchantedOnboarding_initial",
            mapOf(
                "is_game_downloaded" to isGameDownloaded.toString(),
                "was_preload_started" to wasPreloadStarted.toString()
            )
        )
    }

    /* --- Download Screen Events --- */
    object DownloadScreen : ScreenEvent("download")

    /* --- Store Screen Events --- */
    sealed class StoreScreen(name: String, params: Map<String, Any>) : ScreenEvent(name, params) {
        /**
         * Store entries are data classes, so instances compare equal when isInGame matches, and
         * screen_in_game is stored as a Boolean. For example, NameHorse(true) reports the name
         * store_nameHorse with {screen_in_game=true}.
         */
        data class NameHorse(val isInGame: Boolean) : ScreenEvent("store_nameHorse", mapOf("screen_in_game" to isInGame))
        data class PurchaseSuccessOverlay(val isInGame: Boolean) : ScreenEvent("store_purchaseSuccessOverlay", mapOf("screen_in_game" to isInGame))
        data class GarlaDor(val isInGame: Boolean) : ScreenEvent("store_garlaDor", mapOf("screen_in_game" to isInGame))
        data class StarCoins(val isInGame: Boolean) : ScreenEvent("store_starCoins", mapOf("screen_in_game" to isInGame))
        data class StarRider(val isInGame: Boolean) : StoreScreen("store_starRider", mapOf("screen_in_game" to isInGame))
        data class StoreItemSKU(val isInGame: Boolean) : ScreenEvent("store_itemSKU", mapOf("screen_in_game" to isInGame))
        /**
         * The StoreScreen constructor has no default for params, so each subclass must pass its
         * own map. For example, StoreMain(false) reports the name store with
         * {screen_in_game=false}.
         */
        data class StoreMain(val isInGame: Boolean) : StoreScreen("store", mapOf("screen_in_game" to isInGame))
    }

    /* --- News Screen Events --- */
    sealed class NewsScreen(name: String) : ScreenEvent(name) {
        /**
         * News screens forward only a name and carry no params.
         */
        object NewsDetail : NewsScreen("news_detail")
        object NewsList : NewsScreen("news_list")
    }

    /* --- Zendesk Screen Event --- */
    object ZendeskScreen : ScreenEvent("zendesk")

    /* --- Discovery Screen Event --- */
    object DiscoveryScreen : ScreenEvent("discovery")

    /* --- Splash Screen Event --- */
    object SplashScreen : ScreenEvent("splash")

    /* --- Settings Screen Event --- */
    sealed class SettingsScreen(name: String) : ScreenEvent(name) {
        /**
         * The settings group holds a single root screen with empty params.
         */
        object SettingsRoot : SettingsScreen("settings")
    }

    /* --- Popup Events --- */
    sealed class PopupScreen(name: String) : ScreenEvent(name) {
        /**
         * Every popup name starts with popup_ followed by a camel-case suffix. No popup passes
         * params, so each one reports only its name.
         */
        object CancelSubscriptionPopup : PopupScreen("popup_cancelSubscription")
        object ClearGameFilesPopup : PopupScreen("popup_clearGameFiles")
        object CommonErrorPopup : PopupScreen("popup_commonError")
        object ConfirmGarlaDorPopup : PopupScreen("popup_confirmGarlaDor")
        object CorruptDataPopup : PopupScreen("popup_corruptData")
        object ExistingSubscriptionPopup : PopupScreen("popup_existingSubscription")
        object FeedbackPopup : PopupScreen("popup_feedback")
        object GameQueuePositionPopup : PopupScreen("popup_gameQueuePosition")
        object LimitedAccountPopup : PopupScreen("popup_limitedAccount")
        object LimitedAccountApprovedPopup : PopupScreen("popup_limitedAccountApproved")
        object MissingParentEmailPopup : PopupScreen("popup_missingParentEmail")
        object NoInternetPopup : PopupScreen("popup_noInternet")
        object NotEnoughDiskSpacePopup : PopupScreen("popup_notEnoughDiskSpace")
        object OutOfDateOperatingSystemPopup : PopupScreen("popup_outOfDateOperatingSystem")
        object PendingPurchasePopup : PopupScreen("popup_pendingPurchase")
        object PrivacyPolicyPopup : PopupScreen("popup_privacyPolicy")
        object ProductNotPurchaseablePopup : PopupScreen("popup_productNotPurchaseable")
        object RateAppPopup : PopupScreen("popup_rateApp")
        object ReactivationFailedPopup : PopupScreen("popup_reactivationFailed")
        object ServerStatusPopup : PopupScreen("popup_serverStatus")
        object SurveyPopup : PopupScreen("popup_survey")
        object TermsAndConditionsPopup : PopupScreen("popup_termsAndConditions")
        object UpdateAvailablePopup : PopupScreen("popup_updateAvailable")
        object UpdateFailedPopup : PopupScreen("popup_updateFailed")
        /**
         * Like every PopupScreen entry, this is a parameterless singleton, so the same instance is
         * reported each time it is used.
         */
        object WelcomeBackPopup : PopupScreen("popup_welcomeBack")
    }
}
