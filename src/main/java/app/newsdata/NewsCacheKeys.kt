/*
 * Holds the two string preference keys that cache news and trailer JSON; the empty default reads
 * as no cache.
 */
package app.newsdata

import app.prefsdata.PreferenceData
import androidx.datastore.preferences.core.stringPreferencesKey

object NewsCacheKeys {
    val newsItemCacheKey = PreferenceData(key = stringPreferencesKey("newsItemCache"), default = "")

    val trailerCacheKey = PreferenceData(key = stringPreferencesKey("trailerCache"), default = "")
}
