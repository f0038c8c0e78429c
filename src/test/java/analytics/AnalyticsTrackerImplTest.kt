/*
 * Robolectric tests of the analytics layer: how screen and tap events turn into Firebase bundles,
 * and how AnalyticsTrackerImpl reports to Singular. tracker() wires a new tracker on a preferences
 * DataStore in a temporary folder, so stored flags, such as an account already reported, start
 * empty for each test. close() cancels the store's scope and resets Singular's recorded events,
 * data sharing limit and custom user id, which would otherwise carry over to the next test.
 */
package analytics

import analytics2.AnalyticsEvent
import analytics2.Destination
import analytics2.ScreenEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.UserPreferences
import app.session.AccountIdProvider
import app.session.ServerUrls
import app.singular.SingularEventStore
import app.singular.SingularEvents
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import com.singular.sdk.Singular
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerImplTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * Runs the DataStore; SupervisorJob keeps one failed job from cancelling the rest, and close()
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After fun close() {
        scope.cancel()
        Singular.events.clear()
        Singular.limitDataSharing(false)
        Singular.unsetCustomUserId()
    }

    private fun tracker(): AnalyticsTrackerImpl {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.root.resolve("a.preferences_pb") }
        val firebase = FirebaseAnalytics.getInstance(context)
        val build = object : ServerUrls {
            override fun getGameUrl() = ""
            override fun getSupportUrl() = "1.0"
            override fun getAuthUrl() = ""
            override fun getPatcherUrl() = ""
            override fun getStoreUrl() = ""
        }
        // Every scope keyed by account sees id 0.
        val accounts = object : AccountIdProvider { override fun getAccountId() = 0L }
        return AnalyticsTrackerImpl(
            context, AppScopeAnalytics(dataStore, firebase), UserScopeAnalytics(dataStore, firebase),
            UserUniqueScopeAnalytics(dataStore, firebase, accounts), UserPreferences(dataStore),
            SingularEvents(SingularEventStore(PreferenceDataStoreImpl(dataStore))), firebase,
            AnalyticsEventLogger(firebase, build),
        )
    }

    @Test
    fun screensAndTapsBecomeFirebaseBundlesWithTheirParameters() {
        // isInGame true must come out as screen_in_game true in the bundle.
        val screen = AnalyticsEvent.Screen(ScreenEvent.StoreScreen.StoreMain(isInGame = true))
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, screen.name)
        val screenBundle = screen.attributes()
        assertEquals("store", screenBundle.getString(FirebaseAnalytics.Param.SCREEN_NAME))
        assertEquals(true, screenBundle.getBoolean("screen_in_game"))

        val tap = AnalyticsEvent.Tap(Destination.Purchase2.GarlaDor.Add("addGarlaDor", false)).attributes()
        assertEquals("addGarlaDor", tap.getString("destination"))
        // The default of true in getBoolean proves the tap bundle holds screen_in_game as false,
        // not missing.
        assertEquals(false, tap.getBoolean("screen_in_game", true))
    }

    @Test
    fun aMinorLimitsSingularDataSharingAndAnAccountIsReportedCreatedOncePerUser() = runBlocking {
        val tracker = tracker()
        // With these arguments the tracker must limit Singular's data sharing and send only
        // app_started.
        tracker.setUserData(42L, true, null, 3)
        assertTrue(Singular.dataSharingLimited)
        assertEquals(listOf("app_started"), Singular.events)

        // Two calls for user 42 send account_created once; accountCreated for 43 sends it again
        // and sets 43 as Singular's custom user id, two events in all.
        tracker.logAccountCreated("42")
        tracker.logAccountCreated("42")
        tracker.accountCreated("43")
        assertEquals(listOf("app_started", "account_created", "account_created"), Singular.events)
        assertEquals("43", Singular.customUserId)
    }
}
