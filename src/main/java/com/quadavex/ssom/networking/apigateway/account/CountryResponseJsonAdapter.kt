/*
 * Reads and writes CountryResponse as a JSON object. Reading walks the object once, filling
 * nullable locals through a shared key table, and builds the data class only after endObject;
 * writing emits the five keys in a fixed order. One int adapter handles coppaAge and one string
 * adapter serves the other four fields.
 */
package com.quadavex.ssom.networking.apigateway.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryResponse>() {
  override fun toString(): String {
    // The capacity 37 equals the length of the appended label.
    return buildString(37) {
      append("GeneratedJsonAdapter(CountryResponse)")
    }
  }

  /**
   * selectName returns an index into this list, so the when branches in fromJson must follow this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coppa_age",
      "country_code",
      "currency", "name", "timezone")

  /**
   * Looked up once at construction and reused for every read and write of coppaAge.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "coppaAge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "countryCode")

  override fun fromJson(reader: JsonReader): CountryResponse {
    var coppaAge: Int? = null
    var countryCode: String? = null
    var currency: String? = null
    var name: String? = null
    var timezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value; index -1 marks keys not in options, whose name and
      // value are skipped.
      when (reader.selectName(options)) {
        0 -> coppaAge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coppaAge",
              "coppa_age", reader)
        1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
              "timezone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which raises a missingProperty error
    // naming both the property and the JSON key.
    return CountryResponse(
        coppaAge = coppaAge ?: throw Util.missingProperty("coppaAge", "coppa_age", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers wanting null output use the nullSafe
   * wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: CountryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coppa_age")
    intAdapter.toJson(writer, value_.coppaAge)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.endObject()
  }
}
