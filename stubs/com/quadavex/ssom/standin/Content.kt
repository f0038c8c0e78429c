/*
 * Stand-in for the game's servers: the launcher's editorial content (news, campaigns, the discovery
 * trailer, surveys, the shop theme and the scheduled local notifications). A few entries, dated from
 * the stand-in's start, are picked, translated (English, with Swedish where given), paged and filtered
 * by time from each request. Images point at the stand-in's own /media/ path.
 */
package com.quadavex.ssom.standin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private class Text(val en: String, val sv: String? = null) {
    // The game's servers name Swedish "se" (the app maps the device's "sv" to it).
    fun of(language: String?) = if ((language == "sv" || language == "se") && sv != null) sv else en
}

private class Article(val slug: String, val category: String, val daysAgo: Int, val headline: Text, val preamble: Text)

private class CampaignDef(
    val id: String, val startDaysAgo: Int, val endInDays: Int, val title: Text, val description: Text, val color: String,
    /** A campaign that leads to this shop category instead of a web page. */
    val shopCategory: String? = null,
)

internal object Content {
    private val articles = listOf(
        Article("autumn-update", "updates", 1, Text("The autumn update is here", "Höstuppdateringen är här"),
            Text("New trails, new horses and a harvest festival.", "Nya ridleder, nya hästar och en skördefest.")),
        Article("championship-results", "events", 4, Text("Championship results"),
            Text("See who took home the gold this week.")),
        Article("stable-care-tips", "guides", 9, Text("Five tips for stable care", "Fem tips för stallskötsel"),
            Text("Keep your horses happy while you are away.", "Håll hästarna glada medan du är borta.")),
        Article("server-maintenance", "updates", 15, Text("Planned server maintenance"),
            Text("The servers will be down for an hour on Wednesday.")),
        Article("new-breed", "horses", 21, Text("Meet the new breed"), Text("A new breed arrives at the stables.")),
    )
    private val campaigns = listOf(
        CampaignDef("harvest-festival", 2, 12, Text("Harvest festival", "Skördefest"),
            Text("Double rewards on every trail this week.", "Dubbla belöningar på alla leder i veckan."), "#7A3E12"),
        CampaignDef("summer-cup", 60, -30, Text("Summer cup"), Text("The summer cup is over."), "#1E6FB8"),
        CampaignDef("coin-week", 1, 6, Text("Star coin week", "Stjärnmyntsvecka"), Text("More star coins in every pack."), "#5B2A86", shopCategory = "StarCoins"),
    )
    private val newsDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun image(state: StandInState, name: String, width: Int, height: Int) = mapOf(
        "src" to "${state.base}/media/$name.png", "width" to width, "height" to height,
        "base64" to "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(Images.png(name, 8, 8 * height / width)),
    )

    /** Newest first; first and skip page it, as the app's news screen asks. */
    fun news(state: StandInState, language: String?, first: Int, skip: Int) = mapOf(
        "articles" to articles.sortedBy { it.daysAgo }.drop(skip).take(first).map {
            mapOf(
                "slug" to it.slug, "headline" to it.headline.of(language),
                "category" to mapOf("key" to it.category, "title" to it.category.replaceFirstChar(Char::uppercase)),
                "heroImage" to mapOf("responsiveImage" to image(state, "news-${it.slug}", 1200, 675)),
                "publishDate" to synchronized(newsDate) { newsDate.format(Date(state.startedAt - it.daysAgo * DAY)) },
                "preamble" to it.preamble.of(language),
            )
        }
    )

    /** The campaigns running now. */
    fun campaigns(state: StandInState, language: String?) = campaigns.filter {
        state.now() in state.startedAt - it.startDaysAgo * DAY..state.startedAt + it.endInDays * DAY
    }.map {
        val img = image(state, "campaign-${it.id}", 1080, 1080)
        mapOf(
            "id" to it.id, "title" to it.title.of(language), "description" to it.description.of(language),
            "start_time" to iso(state.startedAt - it.startDaysAgo * DAY), "end_time" to iso(state.startedAt + it.endInDays * DAY),
            "image_url" to img["src"],
            "image" to mapOf(
                "width" to 1080, "height" to 1080, "aspectRatio" to 1.0, "src" to img["src"], "srcSet" to "${img["src"]} 1080w",
                "webSrcSet" to null, "alt" to it.title.of(language), "title" to it.title.of(language), "base64" to img["base64"],
            ),
            "background_color" to it.color,
            "call_to_action" to mapOf(
                "type" to if (it.shopCategory != null) "campaign_call_to_action_shop" else "campaign_call_to_action_external_link",
                "link" to (it.shopCategory ?: "${state.base}/web/campaigns/${it.id}"),
                "button_title" to if (language == "sv") "Läs mer" else "Read more",
            ),
            "text_color" to "#FFFFFF",
        )
    }

    /** The discovery trailer list; first limits how many items come back. */
    fun media(state: StandInState, first: Int): Map<String, Any?> {
        val items = listOf("autumn-trailer", "horses-trailer").map { name ->
            val media = mapOf("filename" to "$name.mp4", "url" to "${state.base}/media/$name.mp4",
                "video" to mapOf("streamingUrl" to "${state.base}/media/$name.m3u8"))
            mapOf(
                "_createdAt" to iso(state.startedAt), "title" to name.replace('-', ' ').replaceFirstChar(Char::uppercase),
                "media" to media, "mediaSquare" to media,
                "fallbackImage" to mapOf("filename" to "$name.png", "url" to "${state.base}/media/$name.png", "size" to "1280x720",
                    "responsiveImage" to mapOf("src" to "${state.base}/media/$name.png")),
            )
        }
        return mapOf("media" to items.take(first), "meta" to mapOf("count" to items.size))
    }

    fun surveys(state: StandInState, language: String?) = listOf(
        mapOf(
            "id" to "launcher-survey-1", "title" to if (language == "sv" || language == "se") "Vad tycker du?" else "What do you think?",
            "link" to "${state.base}/web/survey/launcher-survey-1?lang=${language ?: "en"}",
            "bannerText" to "Tell us about the launcher", "popupTitle" to "A short survey",
            "popupDescription" to "Five questions about the launcher.", "popupButtonText" to "Start",
        )
    )

    fun theme(state: StandInState) = mapOf(
        "updatedAt" to iso(state.startedAt),
        "activeTheme" to mapOf(
            "id" to "autumn", "name" to "Autumn",
            "shopBackground" to mapOf(
                "responsiveImage" to mapOf(
                    "webpSrcSet" to "", "src" to "${state.base}/media/theme-autumn.png", "srcSet" to "${state.base}/media/theme-autumn.png 1920w",
                    "width" to 1920, "height" to 1080, "aspectRatio" to 1920.0 / 1080,
                ),
                "focalPoint" to mapOf("x" to 0.5, "y" to 0.4),
                "filename" to "theme-autumn.png",
            ),
        ),
    )

    /** Local notifications the launcher schedules: the ones still ahead, in epoch seconds. */
    fun notificationSchedule(state: StandInState) = mapOf(
        "notifications" to listOf(1, 3, 7).map { state.startedAt + it * DAY }.filter { it > state.now() }.map { at ->
            mapOf(
                "timestamp" to at / 1000,
                "translations" to mapOf(
                    "en" to mapOf("title" to "Your horses miss you", "message" to "Come back and ride today."),
                    "sv" to mapOf("title" to "Dina hästar saknar dig", "message" to "Kom tillbaka och rid i dag."),
                ),
            )
        }
    )
}
