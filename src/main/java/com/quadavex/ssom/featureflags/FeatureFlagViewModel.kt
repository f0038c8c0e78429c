/*
 * ViewModel holding only a preference store, with no members of its own.
 */
package com.quadavex.ssom.featureflags

import com.quadavex.ssom.prefsdata.PreferenceDataStore
import androidx.lifecycle.ViewModel

class FeatureFlagViewModel(
  private val preferencesDataStore: PreferenceDataStore
) : ViewModel()
