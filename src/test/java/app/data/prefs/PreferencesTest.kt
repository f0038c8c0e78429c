/*
 * Tests two preference layers that share one DataStore file in a temporary folder: the
 * UserPreferences and SessionPreferences wrappers, and PreferenceDataStoreImpl with typed
 * PreferenceData keys that carry defaults. Each test builds several wrappers on the same lazily
 * created DataStore. A fresh instance therefore reads what an earlier one wrote, which shows the
 * values live in the store and not in the object. The scope that owns the DataStore is cancelled
 * after each test.
 */
package app.data.prefs

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.intPreferencesKey
import com.quadavex.ssom.prefsdata.PreferenceData
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * JUnit makes a new instance and folder for each test, so stored values never carry over from
     * one test to the next.
     */
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Lazy, so the file is asked for only once a test runs, after the rule has created the folder;
     * reading the folder at construction would fail.
     */
    private val dataStore by lazy {
        // newFile reserves a unique path, and deleting it starts the store with no file on disk;
        // the name must end in preferences_pb, which the factory checks.
        PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
    }

    /**
     * Cancelling the scope stops the DataStore's background work so it does not outlive the test.
     */
    @After fun close() = scope.cancel()

    @Test
    fun valuesReadTheirDefaultUntilStoredThenWhatWasStored() {
        val user = UserPreferences(dataStore)
        assertEquals(true, user.firstSession)
        assertNull(user.getTemporaryAccountData())

        user.firstSession = false
        user.groupConsents = setOf("news", "offers")
        // The test expects setSessionJson and getTemporaryAccountData to share one stored value,
        // as the assertion on the fresh wrapper below shows.
        user.setSessionJson("{\"accessToken\":\"a\"}")
        val session = SessionPreferences(dataStore)
        // The count starts at 0, so 0 + 1 is stored and read back as 1 below.
        session.setSessionCount(session.sessionCount + 1)

        val again = UserPreferences(dataStore)
        assertEquals(false, again.firstSession)
        assertEquals(setOf("news", "offers"), again.groupConsents)
        assertEquals("{\"accessToken\":\"a\"}", again.getTemporaryAccountData())
        assertEquals(1, SessionPreferences(dataStore).sessionCount)
        // Clearing with null also empties getSessionJson, the other name for the same value.
        again.setTemporaryAccountData(null)
        assertNull(again.getSessionJson())
    }

    @Test
    fun theStoreFallsBackToTheDefaultOnceAValueIsRemovedOrCleared() = runBlocking {
        val store = PreferenceDataStoreImpl(dataStore)
        val count = PreferenceData(intPreferencesKey("count"), 7)
        // Nothing is stored yet, so the key's own default of 7 is returned.
        assertEquals(7, store.getFirstPreference(count))

        store.putPreference(count, 3)
        assertEquals(3, store.getFirstPreference(count))
        // The blocking variant returns the stored value or null, and never the default.
        assertEquals(3, store.getFirstPreferenceOrNullBlocking(count))
        // Putting null removes the key: the default comes back through getFirstPreference but null
        // through the OrNull variant.
        store.putPreference(count, null)
        assertEquals(7, store.getFirstPreference(count))
        assertNull(store.getFirstPreferenceOrNullBlocking(count))

        store.putPreference(count, 1)
        store.clearAllPreferences<Int>()
        // getPreference is a flow, and first() takes its current value, which is the default again
        // after the clear.
        assertEquals(7, store.getPreference(count).first())
    }
}
