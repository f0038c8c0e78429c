/*
 * Converts a SendVerifyEmailRequestBody to and from a JSON object holding a single "account_id"
 * key, using an Int adapter taken from the given Moshi instance. Reading walks the object's keys,
 * skips any it does not know, and fails if account_id is null or absent; writing emits just that
 * key.
 */
package com.quadavex.ssom.networking.apigateway.account.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [JsonAdapter] for [SendVerifyEmailRequestBody].
 */
internal class SendVerifyEmailRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendVerifyEmailRequestBody>() {
  /**
   * selectName returns 0 when the name matches account_id and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "accountId")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(")
    append("SendVerifyEmailRequestBody")
    append(')')
  }

  override fun fromJson(reader: JsonReader): SendVerifyEmailRequestBody {
    var accountId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If account_id appears twice, the later value overwrites the earlier one.
        0 -> accountId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "account_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} leaves accountId null, so this throws.
    return SendVerifyEmailRequestBody(
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendVerifyEmailRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_id")
    intAdapter.toJson(writer, value_.accountId)
    writer.endObject()
  }
}
