package app.remoteconfig

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.quadavex.ssom.prefsdata.PreferenceData
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's remote config flags: with no config server they serve the code's own defaults (which
 * the install-source check, App Check and the first-start preload read), and a settings flag stored
 * in the preferences wins over its default.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFlagsTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dataStore by lazy {
        PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("flags.preferences_pb").also { it.delete() } }
    }

    @After fun close() = scope.cancel()

    @Test
    fun servesTheCodeDefaultsAndStoredSettings() = runBlocking {
        val flags = RemoteConfigFlags(dataStore, ConfigState())
        flags.fetchState()

        assertTrue("com.aura.oobe.samsung" in flags.vendorInstallWhitelist.value.lines())
        assertTrue(flags.appCheckEnabled.value)
        assertTrue(flags.updateFlow.value)
        assertEquals(5L, flags.statusFlow.value)
        assertFalse(flags.bypassPatcher.value)

        PreferenceDataStoreImpl(dataStore).putPreference(PreferenceData(booleanPreferencesKey("pref_remoteconfig_BYPASS_PATCHER"), false), true)
        assertTrue(flags.bypassPatcher.value)
        assertTrue(flags.retryFlow.value)
    }
}
