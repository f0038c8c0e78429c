package app.messages

import com.quadavex.ssom.R

/**
 * The dialog texts (title, description) for the reason the server gives when an offer can't be
 * bought. A reason the app does not know gets the "offer not available" texts.
 */
object ProductMessages {
    fun parse(message: String?): Pair<Int, Int> = when (message) {
        "starcoins_limit_reached" ->
            R.string.alert_starcoins_limit_reached_title to R.string.alert_starcoins_limit_reached_body
        "customer_not_found" ->
            R.string.alert_error_customer_not_found_title to R.string.alert_error_customer_not_found_body
        "offer_not_available_subscription_active_other_vendor" ->
            R.string.alert_error_offer_not_available_subscription_active_other_vendor_title to
                R.string.alert_error_offer_not_available_subscription_active_other_vendor_body
        "customer_banned" ->
            R.string.alert_error_customer_banned_title to R.string.alert_error_customer_banned_body
        else -> R.string.alert_error_offer_not_available_title to R.string.alert_error_offer_not_available_body
    }
}
