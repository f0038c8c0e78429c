/*
 * Contract for reading typed preferences as a flow, as one suspended value or as one blocking
 * value, and for writing, removing or clearing them.
 */
package com.quadavex.ssom.prefsdata

import kotlinx.coroutines.flow.Flow

interface PreferenceDataStore {
    suspend fun <T> getPreference(preference: PreferenceData<T>) : Flow<T?>

    suspend fun <T> getFirstPreference(preference: PreferenceData<T>) : T

    /**
     * Blocks the caller, and in PreferenceDataStoreImpl returns null rather than the default for
     * an unset key.
     */
    fun <T> getFirstPreferenceOrNullBlocking(preference: PreferenceData<T>) : T?

    suspend fun <T> putPreference(preference: PreferenceData<T>, value: T?)

    suspend fun <T> removePreference(preference: PreferenceData<T>)

    suspend fun <T> clearAllPreferences()
}
