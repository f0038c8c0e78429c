/*
 * Converts between a JSON object and QuadaVexAuthPayload with Moshi. fromJson collects each of the
 * ten keys into a nullable local regardless of order and skips keys it does not know. It
 * constructs the payload only after the object ends, throwing if any key is absent or null. toJson
 * writes the ten keys in one fixed order under the snake_case names the reader expects.
 */
package com.quadavex.ssom.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders

class QuadaVexAuthPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<QuadaVexAuthPayload>() {
    /**
     * Positions 0 to 9 are the case labels in fromJson; adding a claim needs a name here, a
     * branch, a local and a constructor argument together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("account_id", "aud", "email", "exp", "iat", "identity_id", "iss", "region_id", "session_id", "sub")

    /**
     * This one String adapter is shared by all six string claims, whichever field name it was
     * requested under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")
    /**
     * aud must be a JSON array of strings; a bare string value does not match this adapter and
     * fails.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "aud")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "exp")
    /**
     * region_id is read as an Int, so a number outside the Int range or with a fraction fails
     * instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "regionId")

    override fun fromJson(reader: JsonReader): QuadaVexAuthPayload {
        var accountId: String? = null
        var aud: List<String>? = null
        var email: String? = null
        var exp: Long? = null
        var iat: Long? = null
        var identityId: String? = null
        var iss: String? = null
        var regionId: Int? = null
        var sessionId: String? = null
        var sub: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"account_id":"a","region_id":3,...} branch 0 sets accountId and branch 7
                // sets regionId to 3; an explicit null such as "email":null throws in its branch
                // rather than at construction.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "account_id", reader)
                1 -> aud = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aud", "aud", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
                4 -> iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat", reader)
                5 -> identityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityId", "identity_id", reader)
                6 -> iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss", reader)
                7 -> regionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId", "region_id", reader)
                8 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "session_id", reader)
                9 -> sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
                -1 -> {
                    // Unknown claims are consumed name first, then value, so the reader stays
                    // positioned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in the order written, so a payload lacking both email and sub
        // reports email.
        return QuadaVexAuthPayload(
                accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
                aud = aud ?: throw Util.missingProperty("aud", "aud", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
                iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
                identityId = identityId ?: throw Util.missingProperty("identityId", "identity_id", reader),
                iss = iss ?: throw Util.missingProperty("iss", "iss", reader),
                regionId = regionId ?: throw Util.missingProperty("regionId", "region_id", reader),
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
                sub = sub ?: throw Util.missingProperty("sub", "sub", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuadaVexAuthPayload?) {
        // Null input is rejected; wrapping this adapter with nullSafe() is what lets a null
        // payload be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("aud")
        listOfStringAdapter.toJson(writer, value_.aud)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("exp")
        longAdapter.toJson(writer, value_.exp)
        writer.name("iat")
        longAdapter.toJson(writer, value_.iat)
        writer.name("identity_id")
        stringAdapter.toJson(writer, value_.identityId)
        writer.name("iss")
        stringAdapter.toJson(writer, value_.iss)
        writer.name("region_id")
        intAdapter.toJson(writer, value_.regionId)
        writer.name("session_id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("sub")
        stringAdapter.toJson(writer, value_.sub)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.newBuilderWith(43, "GeneratedJsonAdapter(QuadaVexAuthPayload)")
}
