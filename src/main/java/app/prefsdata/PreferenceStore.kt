package app.prefsdata

/** The preference store and its keys, under the names the app's callers use. */
typealias PreferenceStore = com.quadavex.ssom.prefsdata.PreferenceDataStore
typealias PreferenceData<T> = com.quadavex.ssom.prefsdata.PreferenceData<T>
