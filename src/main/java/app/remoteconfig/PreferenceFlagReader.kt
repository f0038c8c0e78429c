package app.remoteconfig

import app.prefsdata.PreferenceData
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Reads a stored [PreferenceData] flag from preferences DataStore.
 */
class PreferenceFlagReader(
    private val remoteConfig: RemoteConfigProperties,
    private val preferenceStore: PreferenceData<Boolean>,
) : (String) -> Boolean? {

    /**
     * Blocks the calling thread until the stored flag is read. The key argument is ignored because
     * the store is fixed at construction. A missing value reads as null, so the remote value stands.
     */
    override fun invoke(key: String): Boolean? = runBlocking(EmptyCoroutineContext) {
        remoteConfig.preferenceDataStore.getFirstPreferenceOrNullBlocking(preferenceStore)
    }
}
