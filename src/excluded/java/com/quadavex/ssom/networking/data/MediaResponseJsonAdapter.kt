package com.quadavex.ssom.networking.data

import app.json.adapters.c_2
import zj.b0_2
import zj.f0_2
import zj.j0_2
import zj.r_2
import zj.w_2

class MediaResponseJsonAdapter(moshi: f0_2) : r_2<MediaResponse>() {

  /**
   * Branch numbers 0 and 1 below must follow the order of these names.
   */
  private val options = w_2.a_2.a("media", "meta")

  private val listOfMediaItemAdapter: r_2<List<MediaItem>> = moshi.b(j0_2.d(List::class.java, MediaItem::class.java), emptySet(), "media")

  private val mediaMetaAdapter: r_2<MediaMeta> = moshi.b(MediaMeta::class.java, emptySet(), "meta")

  /**
   * 35 is the length of the text appended.
   */
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(MediaResponse)") }

  override fun fromJson(reader: w_2): MediaResponse? {
    var media: List<MediaItem>? = null
    var meta: MediaMeta? = null
    reader.U0()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        -1 -> {
          reader.z()
          reader.I()
        }
        0 -> {
          media = listOfMediaItemAdapter.fromJson(reader)
          // A null read here throws at once; a key never seen is caught at construction below.
          if (media == null) {
            throw c_2.m("media", "media",
                reader)
          }
        }
        1 -> {
          meta = mediaMetaAdapter.fromJson(reader)
          if (meta == null) {
            throw c_2.m("meta", "meta", reader)
          }
        }
      }
    }
    reader.y0()
    return MediaResponse(
        media = media ?: throw c_2.g("media", "media", reader),
        meta = meta ?: throw c_2.g("meta", "meta", reader)
    )
  }

  override fun toJson(writer: b0_2, value_: MediaResponse?) {
    // A null value is refused rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, media first, then meta.
    writer.b()
    writer.t("media")
    listOfMediaItemAdapter.toJson(writer, value_.media)
    writer.t("meta")
    mediaMetaAdapter.toJson(writer, value_.meta)
    writer.l()
  }
}
