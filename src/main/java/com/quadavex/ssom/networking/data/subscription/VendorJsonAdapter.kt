/*
 * Maps vendor strings in JSON to Vendor constants and back for Moshi by exact comparison with each
 * constant's value. An unknown string logs a warning and becomes null instead of failing the
 * parse.
 */
package com.quadavex.ssom.networking.data.subscription

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import timber.log.Timber

class VendorJsonAdapter : JsonAdapter<Vendor?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Vendor? {
        // For example, "google" yields GOOGLE, while "Google" matches no branch because the
        // comparison is case-sensitive, so it returns null.
        return when (val vendorString = reader.nextString()) {
            Vendor.APPLE.value -> {
                Vendor.APPLE
            }

            Vendor.GOOGLE.value -> {
                Vendor.GOOGLE
            }

            Vendor.ADYEN.value -> {
                Vendor.ADYEN
            }

            else -> {
                Timber.w("Unknown vendor: $vendorString")
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Vendor?) {
        writer.value(
                when (value) {
                    Vendor.APPLE -> {
                        Vendor.APPLE.value
                    }

                    Vendor.GOOGLE -> {
                        Vendor.GOOGLE.value
                    }

                    Vendor.ADYEN -> {
                        Vendor.ADYEN.value
                    }

                    else -> {
                        // A null Vendor lands here and is written through writer.value as JSON
                        // null.
                        null
                    }
                }
        )
    }
}
