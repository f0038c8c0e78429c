package com.quadavex.ssom.networking

import com.quadavex.ssom.common.data.IsoDateAdapter
import com.quadavex.ssom.common.data.PlayerType
import com.quadavex.ssom.common.data.PlayerTypeJsonAdapter
import com.quadavex.ssom.networking.apigateway.payments.PaymentStatus
import com.quadavex.ssom.networking.apigateway.payments.PaymentStatusJsonAdapter
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailureCode
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionStateJsonAdapter
import com.quadavex.ssom.networking.apigateway.subscription.Vendor
import com.quadavex.ssom.networking.apigateway.subscription.VendorJsonAdapter
import com.quadavex.ssom.networking.data.offers.OfferComponentType
import com.quadavex.ssom.networking.data.offers.OfferListType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi of the API services and the stores: the generated adapters of the DTOs are found by
 * their @JsonClass, the enums and dates that the DTOs hold get the adapters written for them, and
 * every other Kotlin class is read by reflection, last.
 */
object MoshiProvider {
    fun provide(networkConfig: NetworkConstants): Moshi = Moshi.Builder()
        .add(IsoDateAdapter())
        .add(PlayerType::class.java, PlayerTypeJsonAdapter().nullSafe())
        .add(PaymentStatus::class.java, PaymentStatusJsonAdapter().nullSafe())
        .add(SubscriptionState::class.java, SubscriptionStateJsonAdapter().nullSafe())
        .add(Vendor::class.java, VendorJsonAdapter().nullSafe())
        .add(RedeemOfferFailureCode::class.java, RedeemOfferFailureCode.Companion.RedeemOfferTypeJsonAdapter().nullSafe())
        .add(OfferComponentType::class.java, OfferComponentType.Companion.OfferTypeJsonAdapter().nullSafe())
        .add(OfferListType::class.java, OfferListType.Companion.ListTypeJsonAdapter().nullSafe())
        .addLast(KotlinJsonAdapterFactory())
        .build()
}
