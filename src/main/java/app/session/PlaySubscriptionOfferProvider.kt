package app.session

import com.quadavex.ssom.BuildConfig

/** The store variant the server's offers are asked for: this app's id in the Play store. */
class PlaySubscriptionOfferProvider {
    fun storeVariant(): String = BuildConfig.APPLICATION_ID
}
