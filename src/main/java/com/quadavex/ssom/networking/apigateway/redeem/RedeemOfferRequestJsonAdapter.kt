/*
 * Converts RedeemOfferRequest to and from JSON. fromJson records in a bit mask whether
 * calling_platform appeared. If it did, fromJson calls the normal constructor. Otherwise it calls
 * Kotlin's default-argument constructor, which it looks up by reflection and caches, and which
 * fills in the declared platform default. code must always be present.
 */
package com.quadavex.ssom.networking.apigateway.redeem

import com.quadavex.ssom.common.data.StringBuilders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedeemOfferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemOfferRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "calling_platform",
        "code"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "platform"
    )

    override fun toString(): String = StringBuilders.newBuilderWith(
        40,
        "GeneratedJsonAdapter(RedeemOfferRequest)"
    )

    override fun fromJson(reader: JsonReader): RedeemOfferRequest? {
        reader.beginObject()

        var platform: String? = null
        var code: String? = null
        // All bits start set; clearing bit 0 records that platform was read, and a bit still set
        // tells the default constructor to use that parameter's default.
        var bitMask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "calling_platform", reader)

                    // For example, -1 and -2 gives -2, the only value that selects the plain
                    // constructor.
                    bitMask = bitMask and -2
                }

                1 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {

                }

            }
        }
        reader.endObject()

        val deserializedobject: RedeemOfferRequest
        // A mask of -2 implies platform was assigned a non-null value, which the cast relies on.
        if (bitMask == -2) {
            deserializedobject = RedeemOfferRequest(
                platform = platform as String,
                code = code ?: throw Util.missingProperty("code", "code", reader)
            )
        } else {
            // Looked up once with the signature of two Strings, an int mask and a marker, then
            // reused.
            val localConstructor = constructorRef
                ?: RedeemOfferRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // With platform absent the mask stays -1, so null is passed and the constructor
            // substitutes ANDROID_LAUNCHER.
            deserializedobject = localConstructor.newInstance(
                platform,
                code ?: throw Util.missingProperty("code", "code", reader),
                bitMask,
                null
            )
        }

        return deserializedobject
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RedeemOfferRequest>? = null

    override fun toJson(writer: JsonWriter, value_: RedeemOfferRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("calling_platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
