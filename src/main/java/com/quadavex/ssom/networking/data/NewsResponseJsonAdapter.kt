/*
 * Converts between JSON objects and NewsResponse for Moshi. The list adapter is taken once from
 * the Moshi instance at construction and handles each article. fromJson and toJson only handle the
 * surrounding object and its articles key.
 */
package com.quadavex.ssom.networking.data

import com.squareup.moshi.internal.Util
import com.quadavex.ssom.common.data.StringBuilders
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class NewsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsResponse>() {

    /**
     * selectName returns index 0 for the articles key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "articles",
    )

    private val listOfNewsItemAdapter: JsonAdapter<List<NewsItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NewsItem::class.java,
        ),
        emptySet(),
        "articles"
    )

    override fun toString() = StringBuilders.newBuilderWith(34, "GeneratedJsonAdapter(NewsResponse)")

    override fun fromJson(reader: JsonReader): NewsResponse? {
        reader.beginObject()
        var articles: List<NewsItem>? = null
        while (reader.hasNext()) {
            val selected = reader.selectName(options)
            if (selected != -1) {
                if (selected != 0) {
                    continue
                }
                articles = listOfNewsItemAdapter.fromJson(reader)
                // An explicit JSON null for articles fails at once, rather than being left for the
                // missing-property check at the end.
                if (articles == null) {
                    throw Util.unexpectedNull("articles", "articles", reader)
                }
            } else {
                // Unknown keys are discarded along with their values, so extra fields in the
                // payload are tolerated.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // If the articles key is absent, this throws a missing-property error. If the key is
        // repeated, the last list read is kept.
        return if (articles != null) {
            NewsResponse(articles)
        } else {
            throw Util.missingProperty("articles", "articles", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("articles")
            listOfNewsItemAdapter.toJson(writer, value_.articles)
            writer.endObject()
        }
    }
}
