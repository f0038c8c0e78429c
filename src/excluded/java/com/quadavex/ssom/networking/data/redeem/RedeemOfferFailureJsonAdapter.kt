/*
 * Converts redeem-offer failure codes between their JSON string form and RedeemOfferFailureCode
 * constants for Moshi, matching each constant by its value property in both directions. A string
 * outside the listed set reads back as null rather than failing the parse.
 */
package com.quadavex.ssom.networking.data.redeem

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import timber.log.Timber

/**
 * Reading and writing list the same eight constants, so a constant added to one when must also be
 * added to the other, or it will not round-trip.
 */
class RedeemOfferFailureJsonAdapter : JsonAdapter<RedeemOfferFailureCode>() {
    @FromJson
    override fun fromJson(reader: JsonReader): RedeemOfferFailureCode? {
        // This consumes exactly one token, and a JSON null or an object here makes nextString
        // throw instead of returning null.
        val type = reader.nextString()
        // The raw string is logged before matching, so a code that ends up as null still shows in
        // debug output.
        Timber.d("RedeemOfferFailureCode: $type")
        return when (type) {
            RedeemOfferFailureCode.CODE_NOT_FOUND.value -> RedeemOfferFailureCode.CODE_NOT_FOUND
            RedeemOfferFailureCode.CUSTOMER_NOT_FOUND.value -> RedeemOfferFailureCode.CUSTOMER_NOT_FOUND
            RedeemOfferFailureCode.CODE_ALREADY_REDEEMED.value -> RedeemOfferFailureCode.CODE_ALREADY_REDEEMED
            RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER.value -> RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER
            RedeemOfferFailureCode.CODE_VALIDATION_FAILED.value -> RedeemOfferFailureCode.CODE_VALIDATION_FAILED
            RedeemOfferFailureCode.TOO_MANY_ATTEMPTS.value -> RedeemOfferFailureCode.TOO_MANY_ATTEMPTS
            RedeemOfferFailureCode.COOLDOWN.value -> RedeemOfferFailureCode.COOLDOWN
            RedeemOfferFailureCode.HAMPUS_FORGOT.value -> RedeemOfferFailureCode.HAMPUS_FORGOT
            // Unknown codes map to null
            else -> null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RedeemOfferFailureCode?) {
        writer.value(
            when (value) {
                RedeemOfferFailureCode.CODE_NOT_FOUND -> RedeemOfferFailureCode.CODE_NOT_FOUND.value
                RedeemOfferFailureCode.CUSTOMER_NOT_FOUND -> RedeemOfferFailureCode.CUSTOMER_NOT_FOUND.value
                RedeemOfferFailureCode.CODE_ALREADY_REDEEMED -> RedeemOfferFailureCode.CODE_ALREADY_REDEEMED.value
                RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER -> RedeemOfferFailureCode.CODE_ALREADY_REDEEMED_BY_CUSTOMER.value
                RedeemOfferFailureCode.CODE_VALIDATION_FAILED -> RedeemOfferFailureCode.CODE_VALIDATION_FAILED.value
                RedeemOfferFailureCode.TOO_MANY_ATTEMPTS -> RedeemOfferFailureCode.TOO_MANY_ATTEMPTS.value
                RedeemOfferFailureCode.COOLDOWN -> RedeemOfferFailureCode.COOLDOWN.value
                RedeemOfferFailureCode.HAMPUS_FORGOT -> RedeemOfferFailureCode.HAMPUS_FORGOT.value
                else -> null
            }
        )
    }
}
