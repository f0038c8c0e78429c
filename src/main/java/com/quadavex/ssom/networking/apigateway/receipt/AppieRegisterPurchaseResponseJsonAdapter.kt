/*
 * Converts AppieRegisterPurchaseResponse to and from JSON with Moshi's streaming reader and
 * writer. The constructor fetches one delegate adapter per value type from the given Moshi, and
 * both directions reuse them: booleans, longs and strings each share a single adapter across
 * fields, while offer_summary goes to whichever adapter Moshi supplies for OfferSummary. Reading
 * collects each field into a nullable local, ignores unknown keys, and builds the object only
 * after all eight keys have been seen with non-null values. Writing emits all eight keys in a
 * fixed order.
 */
package com.quadavex.ssom.networking.apigateway.receipt

import com.quadavex.ssom.common.data.StringBuilders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AppieRegisterPurchaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppieRegisterPurchaseResponse>() {

    /**
     * Index order is what the when branches in fromJson match on: selectName returns 0 for
     * "is_double_starcoins", 4 for "payment_id", and so on, so adding or reordering a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_double_starcoins", "offer_id", "offer_summary", "payment_created_at", "payment_id", "reference_id", "subscription_level", "was_already_validated")

    /**
     * Shared by isDoubleStarCoins and wasAlreadyValidated; the last argument names only the first
     * field and is what Moshi uses when describing a failed lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDoubleStarCoins")

    /**
     * Looked up for the primitive long class and shared by offerId and paymentId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "offerId")

    private val offerSummaryAdapter: JsonAdapter<OfferSummary> = moshi.adapter(OfferSummary::class.java, emptySet(), "offerSummary")

    /**
     * Shared by paymentCreatedAt, referenceId and subscriptionLevel, though only the first is
     * named here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentCreatedAt")

    override fun toString(): String {
        // Returns a fixed label naming the adapter and its target type; the 51 passed first equals
        // the literal's character count.
        return StringBuilders.newBuilderWith(51, "GeneratedJsonAdapter(AppieRegisterPurchaseResponse)")
    }

    /**
     * Either returns a complete object or throws: a JSON null for any key throws unexpectedNull as
     * soon as it is read, and a key never seen throws missingProperty after the object closes. If
     * a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AppieRegisterPurchaseResponse {
        // Each local stays null until its key is read, which is how the checks after endObject
        // tell a missing key from a present one.
        var isDoubleStarCoins: Boolean? = null
        var offerId: Long? = null
        var offerSummary: OfferSummary? = null
        var paymentCreatedAt: String? = null
        var paymentId: Long? = null
        var referenceId: String? = null
        var subscriptionLevel: String? = null
        var wasAlreadyValidated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No option matched, so the name is still unconsumed; skipping both name and
                    // value lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The immediate null check keeps a JSON null from leaving the local unset,
                    // which would otherwise be reported later as a missing key instead of a null
                    // value.
                    isDoubleStarCoins = booleanAdapter.fromJson(reader)
                    if (isDoubleStarCoins == null) {
                        throw Util.unexpectedNull(
                            "isDoubleStarCoins",
                            "is_double_starcoins",
                            reader
                        )
                    }
                }
                1 -> {
                    offerId = longAdapter.fromJson(reader)
                    if (offerId == null) {
                        throw Util.unexpectedNull(
                            "offerId",
                            "offer_id",
                            reader
                        )
                    }
                }
                2 -> {
                    // The nested object, including its own required keys, is parsed entirely by
                    // the delegate adapter.
                    offerSummary = offerSummaryAdapter.fromJson(reader)
                    if (offerSummary == null) {
                        throw Util.unexpectedNull(
                            "offerSummary",
                            "offer_summary",
                            reader
                        )
                    }
                }
                3 -> {
                    paymentCreatedAt = stringAdapter.fromJson(reader)
                    if (paymentCreatedAt == null) {
                        throw Util.unexpectedNull(
                            "paymentCreatedAt",
                            "payment_created_at",
                            reader
                        )
                    }
                }
                4 -> {
                    paymentId = longAdapter.fromJson(reader)
                    if (paymentId == null) {
                        throw Util.unexpectedNull(
                            "paymentId",
                            "payment_id",
                            reader
                        )
                    }
                }
                5 -> {
                    referenceId = stringAdapter.fromJson(reader)
                    if (referenceId == null) {
                        throw Util.unexpectedNull(
                            "referenceId",
                            "reference_id",
                            reader
                        )
                    }
                }
                6 -> {
                    subscriptionLevel = stringAdapter.fromJson(reader)
                    if (subscriptionLevel == null) {
                        throw Util.unexpectedNull(
                            "subscriptionLevel",
                            "subscription_level",
                            reader
                        )
                    }
                }
                7 -> {
                    wasAlreadyValidated = booleanAdapter.fromJson(reader)
                    if (wasAlreadyValidated == null) {
                        throw Util.unexpectedNull(
                            "wasAlreadyValidated",
                            "was_already_validated",
                            reader
                        )
                    }
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing document continues from the
        // right position.
        reader.endObject()
        // Checks run in declaration order, so the first absent key is the one reported; with
        // offer_id and reference_id both absent, the error names offerId.
        if (isDoubleStarCoins == null) {
            throw Util.missingProperty(
                "isDoubleStarCoins",
                "is_double_starcoins",
                reader
            )
        }
        val actualIsDoubleStarCoins = isDoubleStarCoins
        if (offerId == null) {
            throw Util.missingProperty(
                "offerId",
                "offer_id",
                reader
            )
        }
        val actualOfferId = offerId
        if (offerSummary == null) {
            throw Util.missingProperty(
                "offerSummary",
                "offer_summary",
                reader
            )
        }
        val actualOfferSummary = offerSummary
        if (paymentCreatedAt == null) {
            throw Util.missingProperty(
                "paymentCreatedAt",
                "payment_created_at",
                reader
            )
        }
        val actualPaymentCreatedAt = paymentCreatedAt
        if (paymentId == null) {
            throw Util.missingProperty(
                "paymentId",
                "payment_id",
                reader
            )
        }
        val actualPaymentId = paymentId
        if (referenceId == null) {
            throw Util.missingProperty(
                "referenceId",
                "reference_id",
                reader
            )
        }
        val actualReferenceId = referenceId
        if (subscriptionLevel == null) {
            throw Util.missingProperty(
                "subscriptionLevel",
                "subscription_level",
                reader
            )
        }
        val actualSubscriptionLevel = subscriptionLevel
        if (wasAlreadyValidated == null) {
            throw Util.missingProperty(
                "wasAlreadyValidated",
                "was_already_validated",
                reader
            )
        }
        val actualWasAlreadyValidated = wasAlreadyValidated
        // Reached only when all eight locals are non-null, so every constructor argument is a
        // non-null value.
        return AppieRegisterPurchaseResponse(
            isDoubleStarCoins = actualIsDoubleStarCoins,
            offerId = actualOfferId,
            offerSummary = actualOfferSummary,
            paymentCreatedAt = actualPaymentCreatedAt,
            paymentId = actualPaymentId,
            referenceId = actualReferenceId,
            subscriptionLevel = actualSubscriptionLevel,
            wasAlreadyValidated = actualWasAlreadyValidated
        )
    }

    /**
     * Writes every field unconditionally, in the same order as the options list, passing each
     * value to the adapter chosen for its type.
     */
    override fun toJson(writer: JsonWriter, value_: AppieRegisterPurchaseResponse?) {
        // A null top-level value is rejected here; the message points callers to nullSafe() for
        // writing JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_double_starcoins")
        booleanAdapter.toJson(writer, value_.isDoubleStarCoins)
        writer.name("offer_id")
        longAdapter.toJson(writer, value_.offerId)
        writer.name("offer_summary")
        offerSummaryAdapter.toJson(writer, value_.offerSummary)
        writer.name("payment_created_at")
        stringAdapter.toJson(writer, value_.paymentCreatedAt)
        writer.name("payment_id")
        longAdapter.toJson(writer, value_.paymentId)
        writer.name("reference_id")
        stringAdapter.toJson(writer, value_.referenceId)
        writer.name("subscription_level")
        stringAdapter.toJson(writer, value_.subscriptionLevel)
        writer.name("was_already_validated")
        booleanAdapter.toJson(writer, value_.wasAlreadyValidated)
        writer.endObject()
    }

}
