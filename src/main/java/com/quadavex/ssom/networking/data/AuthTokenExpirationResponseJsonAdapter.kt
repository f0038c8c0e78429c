/*
 * Converts AuthTokenExpirationResponse to and from JSON with Moshi. fromJson walks one object and
 * hands the number to a Moshi Int adapter. It ignores unknown keys and throws when expireIn is
 * null or absent. toJson writes the single field back.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthTokenExpirationResponseJsonAdapter(moshi: Moshi): JsonAdapter<AuthTokenExpirationResponse>() {
	/**
	 * Name index 0 from selectName stands for expireIn.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("expireIn")

	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.java, emptySet(), "expireIn")

	override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("AuthTokenExpirationResponse").append(')') }

	override fun fromJson(reader: JsonReader): AuthTokenExpirationResponse {
		var expireIn: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives the option index, or -1 for any other name; for
			// {"a":1,"expireIn":30}, a is skipped and 30 is kept.
			when(reader.selectName(options)) {
				0 -> {
					expireIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireIn", "expireIn", reader)
				}
				-1 -> {
					// Unknown key: skip both the name and its value
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// If the key never appeared, expireIn is still null here and this throws.
		return AuthTokenExpirationResponse(
				expireIn = expireIn ?: throw Util.missingProperty("expireIn", "expireIn", reader)
		)
	}

	@Suppress("SpellCheckingInspection")
	override fun toJson(writer: JsonWriter, value_: AuthTokenExpirationResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("expireIn")
		intAdapter.toJson(writer, value_.expireIn)

		writer.endObject()
	}
}
