package app.newsdata

import app.prefsdata.PreferenceData
import v5.h_2

object NewsCacheKeys {
    /**
     * Readers treat a blank stored value as having no cached data.
     */
    val newsItemCacheKey = PreferenceData(key = h_2.d("newsItemCache"), defaultValue = "")

    val trailerCacheKey = PreferenceData(key = h_2.d("trailerCache"), defaultValue = "")
}
