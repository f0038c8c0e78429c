package com.quadavex.ssom.networking.data

import app.json.adapters.c_2
import bp.a0_2
import com.quadavex.ssom.common.data.StringBuilders
import zj.b0_2
import zj.f0_2
import zj.j0_2
import zj.r_2
import zj.w_2

/**
 * Reads and writes NewsResponse, whose single articles field is required.
 */
class NewsResponseJsonAdapter(
    moshi: f0_2,
) : r_2<NewsResponse>() {

    private val options: w_2.a_2 = w_2.a_2.a(
        "articles",
    )

    private val listOfNewsItemAdapter: r_2<List<NewsItem>> = moshi.b(
        j0_2.d(
            List::class.java,
            NewsItem::class.java,
        ),
        a0_2.n,
        "articles"
    )

    override fun toString() = StringBuilders.newBuilderWith(34, "GeneratedJsonAdapter(NewsResponse)")

    override fun fromJson(reader: w_2): NewsResponse? {
        reader.U0()
        var articles: List<NewsItem>? = null
        while (reader.hasNext()) {
            val selected = reader.v(options)
            // An index of -1 means the name matched no option, and that branch discards the entry.
            if (selected != -1) {
                if (selected != 0) {
                    continue
                }
                articles = listOfNewsItemAdapter.fromJson(reader)
                // An explicit null for articles fails at once; a missing key fails only after the
                // object closes.
                if (articles == null) {
                    throw c_2.m("articles", "articles", reader)
                }
            } else {
                reader.z()
                reader.I()
            }
        }
        reader.y0()
        // An articles value that never appeared rejects the whole object.
        return if (articles != null) {
            NewsResponse(articles)
        } else {
            throw c_2.g("articles", "articles", reader)
        }
    }

    override fun toJson(writer: b0_2, value_: NewsResponse?) {
        if (value_ == null) {
            // Null values are rejected here, so nullable use needs nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.t("articles")
            listOfNewsItemAdapter.toJson(writer, value_.articles)
            writer.l()
        }
    }
}
