/*
 * Hilt module in the singleton component that supplies SSOVibrationManagerImpl wherever an
 * SSOVibrationManager is injected.
 */
package com.quadavex.ssom.game

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GameModuleBinds {

    @Binds
    abstract fun bindSSOVibrationManagerImpl(ssoVibrationManagerImpl: SSOVibrationManagerImpl): SSOVibrationManager
}
