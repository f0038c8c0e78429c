/*
 * Converts ConsentResponse to and from JSON with Moshi's streaming API, mapping last_changed,
 * set_by and version_id onto their Kotlin properties. fromJson collects each field into a nullable
 * local and throws for required fields that are null or absent. It also records in a bit mask
 * which of the three defaulted parameters appeared. If all three appeared, it calls the primary
 * constructor directly. Otherwise it looks up, caches and invokes the constructor that takes the
 * mask, so that Kotlin fills in the defaults. toJson writes all nine names, with nullable values
 * written as JSON null.
 */
package com.quadavex.ssom.networking.apigateway.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.quadavex.ssom.common.data.StringBuilders
import java.lang.reflect.Constructor

class ConsentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentResponse>() {
    /**
     * Positions in this list drive the when branches in fromJson (0 is accountId through 8 is
     * version_id), so reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accountId",
            "category",
            "description",
            "key",
            "last_changed",
            "set_by",
            "title",
            "value",
            "version_id",
        )

    /**
     * The nullable adapters serve the three properties that have defaults and let an explicit JSON
     * null through. The non-null adapters below serve the required fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "versionId")

    @Volatile
    private var constructorRef: Constructor<ConsentResponse>? = null

    override fun toString(): String = StringBuilders.newBuilderWith(37, "GeneratedJsonAdapter(ConsentResponse)")

    override fun fromJson(reader: JsonReader): ConsentResponse {
        var accountId: Int? = null
        var category: String? = null
        var description: String? = null
        var key: String? = null
        var lastChanged: String? = null
        var setBy: String? = null
        var title: String? = null
        var value: Boolean? = null
        var versionId: Int? = null
        // All bits start set. Each bit still set at a parameter position tells the defaults
        // constructor to use that parameter's default. Bits 0, 1 and 4 correspond to accountId,
        // category and lastChanged.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The bit is cleared even when the JSON value is null, so an explicit null is
                // passed through instead of being replaced by the default.
                0 -> {
                    accountId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                4 -> {
                    lastChanged = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> setBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setBy", "set_by", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                7 -> value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                8 -> versionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionId", "version_id", reader)
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 16 from -1 gives -1 - 19 = -20, which means all three optional
        // names were seen. If category is missing, mask is -1 - 1 - 16 = -18 and the defaults path
        // below runs.
        if (mask == -20) {
            return ConsentResponse(
                accountId,
                category,
                description ?: throw Util.missingProperty("description", "description", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                lastChanged,
                setBy ?: throw Util.missingProperty("setBy", "set_by", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                versionId ?: throw Util.missingProperty("versionId", "version_id", reader),
            )
        }
        // The parameter types mirror the primary constructor (boxed Int for accountId, primitive
        // Boolean and Int for value and versionId), followed by the int mask and the marker type.
        // Any mismatch makes getDeclaredConstructor fail at runtime.
        val ctor = constructorRef ?: ConsentResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The required-field checks are repeated because this path skips the branch above. They
        // raise Moshi's missingProperty instead of passing null into non-null parameters.
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (key == null) throw Util.missingProperty("key", "key", reader)
        if (setBy == null) throw Util.missingProperty("setBy", "set_by", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (value == null) throw Util.missingProperty("value__", "value", reader)
        if (versionId == null) throw Util.missingProperty("versionId", "version_id", reader)
        // The trailing null fills the marker parameter.
        return ctor.newInstance(accountId, category, description, key, lastChanged, setBy, title, value, versionId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ConsentResponse?) {
        // Same null rule as the other adapter: use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        nullableIntAdapter.toJson(writer, value.accountId)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("last_changed")
        nullableStringAdapter.toJson(writer, value.lastChanged)
        writer.name("set_by")
        stringAdapter.toJson(writer, value.setBy)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        writer.endObject()
    }
}
