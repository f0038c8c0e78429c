/*
 * Declares an empty singleton object with no members.
 */
package com.quadavex.ssom.prefsdata

object PreferenceDataStoreConstants
