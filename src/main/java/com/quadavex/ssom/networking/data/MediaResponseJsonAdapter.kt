/*
 * Reads and writes MediaResponse as JSON through Moshi, using one child adapter for the item list
 * and one for the metadata. fromJson matches keys against the options table and skips unknown
 * ones. It fails when media or meta is null or missing. toJson writes both keys inside one object.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class MediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaResponse>() {

  /**
   * Index 0 is media and 1 is meta, and the when branches below depend on this order.
   */
  private val options = JsonReader.Options.of("media", "meta")

  private val listOfMediaItemAdapter: JsonAdapter<List<MediaItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaItem::class.java), emptySet(), "media")

  private val mediaMetaAdapter: JsonAdapter<MediaMeta> = moshi.adapter(MediaMeta::class.java, emptySet(), "meta")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(MediaResponse)") }

  override fun fromJson(reader: JsonReader): MediaResponse? {
    var media: List<MediaItem>? = null
    var meta: MediaMeta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and the value must both be skipped to keep the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          media = listOfMediaItemAdapter.fromJson(reader)
          if (media == null) {
            throw Util.unexpectedNull("media", "media",
                reader)
          }
        }
        1 -> {
          meta = mediaMetaAdapter.fromJson(reader)
          if (meta == null) {
            throw Util.unexpectedNull("meta", "meta", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and missingProperty turns that into an
    // exception naming the field.
    return MediaResponse(
        media = media ?: throw Util.missingProperty("media", "media", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media")
    listOfMediaItemAdapter.toJson(writer, value_.media)
    writer.name("meta")
    mediaMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
