/*
 * Holds the preference entry where NewsDataManager stores and reads the serialized NewsResponse
 * cache.
 */
package com.quadavex.ssom.newsdata

import androidx.datastore.preferences.core.stringPreferencesKey
import com.quadavex.ssom.prefsdata.PreferenceData

object NewsDataPreferences {
    val NEWS_ITEMS_CACHE = PreferenceData(
        key = stringPreferencesKey("newsItemCache"),
        default = ""
    )
}
