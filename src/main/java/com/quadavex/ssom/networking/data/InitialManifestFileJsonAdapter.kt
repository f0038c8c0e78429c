/*
 * Converts InitialManifestFile to and from JSON through Moshi, using String, Boolean and nullable
 * Long adapters that are resolved once in the constructor. Reading matches each key to an index in
 * a fixed options table, fills nullable locals, and then checks that action, path, destination and
 * uncompress were all seen. If isInitialFile was present, the primary constructor is called
 * directly. Otherwise the Kotlin default-argument constructor is looked up by reflection, cached,
 * and given a bitmask so the class's default applies.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitialManifestFileJsonAdapter(moshi: Moshi) : JsonAdapter<InitialManifestFile>() {

    @Volatile
    private var constructorRef: Constructor<InitialManifestFile>? = null
    private val booleanAdapter: JsonAdapter<Boolean>
    private val options: JsonReader.Options
    private val nullableLongAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String>

    init {
        // Each name's position here is the index selectName returns, so the when branches in
        // fromJson depend on this order. Reordering or inserting a name means renumbering those
        // branches.
        this.options = JsonReader.Options.of("action", "path", "destination", "uncompress", "uncompressed_crc32", "uncompressed_size", "compressed_crc32", "compressed_size", "isInitialFile")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "action")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "uncompress")
        // javaObjectType requests the boxed Long adapter, which accepts JSON null; the primitive
        // long adapter rejects it.
        this.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet(), "uncompressed_crc32")
    }

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InitialManifestFile")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): InitialManifestFile {
        reader.beginObject()
        var destination: String? = null
        var path: String? = null
        var action: String? = null
        var uncompress: Boolean? = null
        var compressedSize: Long? = null
        var compressedCrc32: Long? = null
        var uncompressedSize: Long? = null
        var uncompressedCrc32: Long? = null
        // This false is only a placeholder: when the key is absent, the default constructor
        // ignores it and uses the data class default of true.
        var isInitialFile: Boolean = false
        // Bit 8 is cleared once isInitialFile was read; otherwise its default value applies
        var mask = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field throws unexpectedNull at once. A key that never
                // appears raises missingProperty after the loop instead.
                0 -> {
                    action = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                }
                1 -> {
                    path = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("path", "path", reader)
                }
                2 -> {
                    destination = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destination", "destination", reader)
                }
                3 -> {
                    uncompress = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uncompress", "uncompress", reader)
                }
                // The four checksum and size fields accept null and stay null when absent, with no
                // error either way.
                4 -> uncompressedCrc32 = this.nullableLongAdapter.fromJson(reader)
                5 -> uncompressedSize = this.nullableLongAdapter.fromJson(reader)
                6 -> compressedCrc32 = this.nullableLongAdapter.fromJson(reader)
                7 -> compressedSize = this.nullableLongAdapter.fromJson(reader)
                8 -> {
                    isInitialFile = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isInitialFile", "isInitialFile", reader)
                    // -257 has every bit set except bit 8, the ninth parameter, so -1 and -257
                    // gives -257 and marks isInitialFile as supplied.
                    mask = mask and -257
                }
            }
        }
        reader.endObject()
        // -257 means the only defaultable field was read, so no reflection is needed; the only
        // other reachable value, -1, falls through to the default-constructor path.
        if (mask == -257) {
            if (action == null) {
                throw Util.missingProperty("action", "action", reader)
            }
            if (path == null) {
                throw Util.missingProperty("path", "path", reader)
            }
            if (destination == null) {
                throw Util.missingProperty("destination", "destination", reader)
            }
            if (uncompress != null) {
                return InitialManifestFile(action, path, destination, uncompress, uncompressedCrc32, uncompressedSize, compressedCrc32, compressedSize, isInitialFile)
            }
            throw Util.missingProperty("uncompress", "uncompress", reader)
        }
        // The parameter list mirrors the primary constructor, followed by the Int mask and the
        // marker parameter that Kotlin appends to default-argument constructors. Any change to the
        // data class's fields must be matched here.
        val constructor: Constructor<InitialManifestFile> = this.constructorRef
            ?: InitialManifestFile::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        if (path == null) {
            throw Util.missingProperty("path", "path", reader)
        }
        if (destination == null) {
            throw Util.missingProperty("destination", "destination", reader)
        }
        if (uncompress != null) {
            // With mask -1, bit 8 is set, so the constructor discards the passed false and uses
            // the default true; the trailing null fills the marker parameter.
            return constructor.newInstance(
                action,
                path,
                destination,
                uncompress,
                uncompressedCrc32,
                uncompressedSize,
                compressedCrc32,
                compressedSize,
                isInitialFile,
                mask,
                null
            )
        }
        throw Util.missingProperty("uncompress", "uncompress", reader)
    }

    /**
     * Null input throws instead of writing JSON null, so this adapter must be wrapped before it is
     * used with nullable references.
     */
    override fun toJson(writer: JsonWriter, value_: InitialManifestFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.name("destination")
        this.stringAdapter.toJson(writer, value_.destination)
        writer.name("uncompress")
        this.booleanAdapter.toJson(writer, value_.uncompress)
        writer.name("uncompressed_crc32")
        this.nullableLongAdapter.toJson(writer, value_.uncompressed_crc32)
        writer.name("uncompressed_size")
        this.nullableLongAdapter.toJson(writer, value_.uncompressed_size)
        writer.name("compressed_crc32")
        this.nullableLongAdapter.toJson(writer, value_.compressed_crc32)
        writer.name("compressed_size")
        this.nullableLongAdapter.toJson(writer, value_.compressed_size)
        writer.name("isInitialFile")
        // isInitialFile is always written, so reading this output back takes the
        // direct-constructor path in fromJson.
        this.booleanAdapter.toJson(writer, value_.isInitialFile)
        writer.endObject()
    }
}
