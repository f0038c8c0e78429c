/*
 * Dagger module that binds PreferenceDataStore to PreferenceDataStoreImpl, giving one
 * singleton-scoped instance per component.
 */
package com.quadavex.ssom.prefsdata

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class PreferencesModule {

  @Singleton
  @Binds
  abstract fun bindPreferenceDataStore(preferenceDataStoreImpl: PreferenceDataStoreImpl) : PreferenceDataStore
}
