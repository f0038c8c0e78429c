/*
 * Reads and writes AccountPlayerType as a JSON object with the keys code, friendlyName, name and
 * subscription_level. fromJson matches keys by their index in options and keeps the three optional
 * values even when they are null. subscription_level is required: a null value fails immediately,
 * and a missing key fails after the object has been read. toJson writes all four keys in that
 * order and refuses a null AccountPlayerType.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class AccountPlayerTypeJsonAdapter(moshi: Moshi) : JsonAdapter<AccountPlayerType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "friendlyName", "name",
      "subscription_level")

  /**
   * javaObjectType asks for the boxed Integer adapter, which Moshi returns null-safe. A JSON null
   * code therefore decodes to null instead of failing the way a primitive int read would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  /**
   * This adapter is shared by friendlyName and name; its label only affects lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "friendlyName")

  private val playerTypeAdapter: JsonAdapter<PlayerType> = moshi.adapter(PlayerType::class.java,
      emptySet(), "subscriptionLevel")

  override fun fromJson(reader: JsonReader): AccountPlayerType {
    var code: Int? = null
    var friendlyName: String? = null
    var name: String? = null
    var subscriptionLevel: PlayerType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and unmatched keys fall to -1 and are
        // skipped.
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> friendlyName = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> {
          subscriptionLevel = playerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "subscriptionLevel", "subscription_level", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":null} decodes code as null but then throws missingProperty for
    // subscription_level.
    return AccountPlayerType(
        code = code,
        friendlyName = friendlyName,
        name = name,
        subscriptionLevel = subscriptionLevel ?: throw Util.missingProperty("subscriptionLevel",
            "subscription_level", reader)
    )
  }

  /**
   * Like the AccountData adapter, this one requires a non-null value and leaves null handling to a
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AccountPlayerType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("friendlyName")
    nullableStringAdapter.toJson(writer, value.friendlyName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("subscription_level")
    playerTypeAdapter.toJson(writer, value.subscriptionLevel)
    writer.endObject()
  }

  /**
   * The capacity is 39: 21 for "GeneratedJsonAdapter(", 17 for "AccountPlayerType" and 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AccountPlayerType").append(')')
    }
}
