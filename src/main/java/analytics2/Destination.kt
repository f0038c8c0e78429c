/*
 * Each tap is a Destination whose route string names it and whose params add extra values. Most
 * taps are fixed data objects grouped in nested objects by screen, while the store taps are
 * classes built with a route and an in-game flag. The nesting is only grouping, because each route
 * is written out by hand and does not always follow the path. AnalyticsEvent.Tap sends params plus
 * the route under the key destination.
 */
package analytics2

/**
 * A tap or action of the user, logged as a tap event named by [route] with [params].
 */
sealed interface Destination {
    val route: String
    /**
     * A getter with no backing field, so implementations that do not override it report an empty
     * map on each read.
     */
    val params: Map<String, Any> get() = emptyMap()

    /**
     * Base for taps whose only data is the route; it keeps the empty default params.
     */
    abstract class Tap(override val route: String) : Destination

    /** A store tap; [isInGame] tells the in-game store from the lobby's. */
    abstract class StoreTap(route: String, isInGame: Boolean) : Tap(route) {
        /**
         * Built once at construction, so the flag is fixed per instance; for example StoreTap("r",
         * true) has params {screen_in_game=true}.
         */
        override val params: Map<String, Any> = mapOf("screen_in_game" to isInGame)
    }

    /**
     * Action and the other top-level objects hold no state; they only give a namespace to the taps
     * inside them.
     */
    object Action {
        object AccountAction {
            /**
             * As data objects, each tap has a single instance, equality by type and a toString of
             * its simple name, such as Back.
             */
            data object Back : Tap("account_back")
            data object DeleteAccount : Tap("account_deleteAccount")
            data object EditPassword : Tap("account_editPassword")
            data object EditServer : Tap("account_editServer")
            data object FailedLogout : Tap("account_failedLogout")
            data object GoToShop : Tap("account_goToShop")
            data object Logout : Tap("account_logout")
            data object Overview : Tap("account_overview")
            data object RedeemVoucher : Tap("account_redeemVoucher")
            data object VerifyAccount : Tap("account_verifyAccount")
        }
        /**
         * Action.Back routes to plain back, unlike AccountAction.Back, which routes to
         * account_back.
         */
        object Back {
            data object BackAction : Tap("back")
            data object ConfirmAction : Tap("back_confirm")
        }
        object EditAction { data object Close : Tap("edit_close") }
        object ErrorAction { data object Close : Tap("error_close") }
        object ServerSelect {
            data object Close : Tap("serverSelect_close")
            data object Selected : Tap("serverSelect_selected")
        }
    }

    object Age { object Consent { data object Submit : Tap("age_consent_submit") } }

    object Chat {
        object Dialog {
            data object CloseClicked : Tap("chat_dialog_close")
            data object SendClicked : Tap("chat_dialog_send")
        }
    }

    object Lobby {
        object Banner {
            data object Back : Tap("lobby_banner_back")
            data object Patch : Tap("lobby_banner_patch")
        }
        object Dialog { object Button { data object FAQ : Tap("lobby_dialog_faq") } }
        object Discover { data object Survey : Tap("lobby_discover_survey") }
    }

    object Login {
        object AccountCreated { data object Continue : Tap("login_accountCreated_continue") }
        /**
         * DefaultRegistration and EmailRegistration both route under login_register_.
         */
        object DefaultRegistration { data object ContinueWithEmail : Tap("login_register_continueWithEmail") }
        object EmailRegistration { data object SubmitPassword : Tap("login_register_submitPassword") }
        object Error {
            data object PressDismissTag : Tap("login_error_dismiss")
            data object PressRetryTag : Tap("login_error_retry")
        }
        object Event { data object Start : Tap("login_start") }
        object LoginForm { data object Submit : Tap("login_form_submit") }
        object ParentalConsent { data object BackClick : Tap("login_parentalConsent_back") }
        object Play { data object PressPlayTag : Tap("login_play") }
        /**
         * Enums here implement Destination directly instead of extending Tap, so each entry
         * supplies its route through the constructor and keeps the empty default params.
         */
        enum class Popup(override val route: String) : Destination { HELP_CENTER("login_popup_helpCenter") }
        /**
         * Welcome sits under Login, but its routes start with welcome_ rather than login_.
         */
        object Welcome {
            data object ContinueWithGoogle : Tap("welcome_continueWithGoogle")
            data object HelpArticles : Tap("welcome_helpArticles")
            data object LogIn : Tap("welcome_logIn")
            data object Register : Tap("welcome_register")
        }
    }

    /**
     * Overlay.Action routes use the menu_ prefix, and Overlay.Banner.Action.Back routes to
     * banner_back.
     */
    object Overlay {
        object Action {
            data object Account : Tap("menu_account")
            data object Discovery : Tap("menu_discovery")
            data object News : Tap("menu_news")
            data object Settings : Tap("menu_settings")
            data object Shop : Tap("menu_shop")
        }
        object Banner { object Action { data object Back : Tap("banner_back") } }
    }

    object News { object Item { data object Selected : Tap("news_item_selected") } }

    object Patch {
        data object Completed : Tap("patch_completed")
        data object Started : Tap("patch_started")
    }

    object Popup {
        object AccountInfo { data object Opened : Tap("popup_accountInfo_opened") }
        object AccountReactivated { data object Clicked : Tap("popup_accountReactivated_clicked") }
        /**
         * The route says corruptData although the object is BadData; the route string, not the
         * object name, is the event's value.
         */
        object BadData { data object Clicked : Tap("popup_corruptData_clicked") }
        object Collapse { data object Collapsed : Tap("popup_collapsed") }
        object CommonError { data object Clicked : Tap("popup_commonError_clicked") }
        object Confirm { data object Accepted : Tap("popup_confirm_accepted") }
        object Dialog { data object Close : Tap("popup_close") }
        object Download { data object Start : Tap("popup_download_start") }
        object Expand { data object Expanded : Tap("popup_expanded") }
        /**
         * Dismissed and the NO answer live here, while FeedbackSubmitted sits one level up,
         * directly under Popup.
         */
        object Feedback {
            data object Dismissed : Tap("popup_feedback_dismissed")
            enum class Enjoying(override val route: String) : Destination { NO("popup_feedback_notEnjoying") }
        }
        data object FeedbackSubmitted : Tap("popup_feedback_submitted")
        object LimitedAccount { data object Clicked : Tap("popup_limitedAccount_clicked") }
        object Notice {
            data object Clicked : Tap("popup_notice_clicked")
            data object Close : Tap("popup_notice_close")
        }
        object Privacy { data object Accept : Tap("popup_privacy_accept") }
        object Profile { data object Opened : Tap("popup_profile_opened") }
        object Prompt {
            data object Primary : Tap("popup_prompt_primary")
            data object Secondary : Tap("popup_prompt_secondary")
        }
        /**
         * The route reads pendingPurchase, the reverse of the object name PurchasePending.
         */
        object PurchasePending { data object Clicked : Tap("popup_pendingPurchase_clicked") }
        object Question { data object Dismissed : Tap("popup_question_dismissed") }
        object Rating { data object Opened : Tap("popup_rating_opened") }
        object Rules { data object Opened : Tap("popup_rules_opened") }
        object Support { data object Opened : Tap("popup_support_opened") }
        object Terms {
            data object Accept : Tap("popup_terms_accept")
            data object Decline : Tap("popup_terms_decline")
        }
        object Tutorial {
            data object Next : Tap("popup_tutorial_next")
            data object Open : Tap("popup_tutorial_open")
        }
    }

    /**
     * Unlike the fixed taps, each class here takes its route from the caller, so one type can log
     * many routes; as plain classes, two instances with the same route and flag are not equal.
     */
    object Purchase2 {
        object Account { class IconToggle(route: String, isInGame: Boolean) : StoreTap(route, isInGame) }
        object Buy { class Purchase(route: String, isInGame: Boolean) : StoreTap(route, isInGame) }
        object Dialog { class Dismiss(route: String, isInGame: Boolean) : StoreTap(route, isInGame) }
        /**
         * Add, Remove and Slider differ only by type; their route and params come wholly from the
         * constructor arguments.
         */
        object GarlaDor {
            class Add(route: String, isInGame: Boolean) : StoreTap(route, isInGame)
            class Remove(route: String, isInGame: Boolean) : StoreTap(route, isInGame)
            class Slider(route: String, isInGame: Boolean) : StoreTap(route, isInGame)
        }
        object Info { class Additional(route: String, isInGame: Boolean) : StoreTap(route, isInGame) }
        object Placement { class Banner(route: String, isInGame: Boolean) : StoreTap(route, isInGame) }
        object Store {
            class StoreTabGarlaDor(route: String, isInGame: Boolean) : StoreTap(route, isInGame)
            class StoreTabStarCoins(route: String, isInGame: Boolean) : StoreTap(route, isInGame)
            class StoreTabStarRider(route: String, isInGame: Boolean) : StoreTap(route, isInGame)
        }
    }

    object Settings {
        object Download {
            /**
             * The entry name wifiOnlyToggled is lowercase, and its route comes from the
             * constructor argument, not from the name.
             */
            enum class AccountAction(override val route: String) : Destination { wifiOnlyToggled("settings_wifiOnly_toggled") }
        }
    }
}
