/*
 * Boots the app. After super.onCreate, it starts the bootstrap, image cache, WorkManager, remote
 * config, Sentry, native libraries and analytics. Most slow work is launched on the injected
 * appScope so that onCreate returns quickly. The session coroutine runs its steps strictly in
 * order: analytics user data, Zendesk, the remote config fetch, then first-session handling that
 * may preload game data on Wi-Fi, and finally the AppStarted event. The class is also the Play
 * Billing listener, forwarding purchase updates and setup or disconnect results to
 * GooglePlayBillingWrapper.
 */
package com.quadavex.ssom.application

import androidx.startup.AppInitializer
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.networking.EnvironmentManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkManager
import app.di.AuthDataLoader
import app.di.BaseApplication
import app.di.ImageCacheInstaller
import app.di.NativeLibraryLoader
import app.di.RemoteConfigInstaller
import app.di.SentryInstaller
import app.di.ZendeskInstaller
import app.download.GameDataManager
import app.events.AppEvent
import app.events.EventBus
import app.session.AuthService
import app.session.EnvironmentProvider
import app.session.MachineIdSource
import app.session.ServerUrls
import app.data.prefs.DeveloperPreferences
import app.data.prefs.UserPreferences
import app.store.GooglePlayBillingWrapper
import app.store.StoreBillingApi
import app.ui.UserDataRepository
import app.util.LogCategory
import app.util.logDebug
import app.util.logDebugCategory
import analytics2.Analytics
import network.NetworkState
import network.NetworkStateMonitor
import patcher.flow.PatcherFlows
import io.sentry.Sentry
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.TimeSource
import timber.log.Timber
import bootstrap.AppBootstrap

class QuadaVexApplication : BaseApplication(), PurchasesUpdatedListener, BillingClientStateListener {

    /**
     *  Handles all exceptions that occur while in a coroutine.
     *  This will log exceptions to Sentry and custom logging if any exceptions are uncaught.
     */
    val coroutineErrorHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    @Inject lateinit var environmentManager: EnvironmentManager
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appPreferences: UserPreferences
    @Inject lateinit var developerPreferences: DeveloperPreferences
    /**
     * Scope on which every startup coroutine in onCreate is launched; no dispatcher other than
     * Dispatchers.IO is chosen here, so the rest run on whatever this scope provides.
     */
    @Inject lateinit var appScope: CoroutineScope
    @Inject lateinit var billingRepository: StoreBillingApi
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var machineIdProvider: MachineIdSource
    @Inject lateinit var remoteConfig: PatcherFlows
    @Inject lateinit var valueHolder: DataStore<Preferences>
    @Inject lateinit var networkStateMonitor: NetworkStateMonitor
    @Inject lateinit var gameData: GameDataManager
    @Inject lateinit var buildDetailsProvider: ServerUrls
    @Inject lateinit var deviceInfo: EnvironmentProvider
    @Inject lateinit var simpleEventBus: EventBus
    @Inject lateinit var googlePlayBillingWrapper: GooglePlayBillingWrapper
    @Inject lateinit var userDataRepository: UserDataRepository
    @Inject lateinit var authService: AuthService

    /**
     * Application entry point
     */
    override fun onCreate() {
        // App start metrics startup
        AppStartMetrics.onApplicationCreate(this)
        // Start timing and log app initialization duration
        val startMark = TimeSource.Monotonic.markNow()

        // Runs before any injected field is read below; an unassigned lateinit property throws
        // UninitializedPropertyAccessException when accessed.
        super.onCreate()

        // Runs synchronously, so it completes before any of the background launches that follow.
        AppBootstrap.initialize(this)

        // coroutineErrorHandler is attached to this launch's context, so exceptions are logged and
        // reported to Sentry rather than being unhandled.
        appScope.launch(coroutineErrorHandler) { ImageCacheInstaller(this@QuadaVexApplication).run() }

        // Builds a custom Work Manager with support for Hilt dependency injection
        AppInitializer.getInstance(this).initializeComponent(CustomWorkManagerInitializer::class.java)

        // Clears finished work records from WorkManager's database on each app start.
        workManager.run {
            pruneWork()
        }

        // Accessed only to make sure it has been injected
        buildDetailsProvider

        // Runs on Dispatchers.IO; coroutineErrorHandler is not added to this launch's context.
        appScope.launch(Dispatchers.IO) {
            RemoteConfigInstaller(this@QuadaVexApplication).run()
        }

        // Launched in the background to avoid hanging on boot
        val currEnvironment = environmentManager.environment
        // The environment is captured before launching, so Sentry is configured with the value
        // read on this thread.
        appScope.launch(Dispatchers.IO) {
            SentryInstaller(currEnvironment, this@QuadaVexApplication).run()
        }
        // Called before the session coroutine is launched, so setup has already returned when
        // initializeAnalytics sets the user data.
        analytics.setup(environmentManager.environment.config.label)
        Timber.logDebugCategory(LogCategory.ENV, "Using environment: ${environmentManager.environment.config.displayName} - ${environmentManager.environment}")

        appScope.launch(coroutineErrorHandler) {
            NativeLibraryLoader().invoke()
        }

        // Session-dependent initialization (analytics, first launch handling)
        appScope.launch(coroutineErrorHandler) {

            // Waits at most 1000 ms for auth data; see initializeAnalytics for the fallbacks.
            initializeAnalytics(this@QuadaVexApplication)

            // withContext suspends until Zendesk setup finishes, so the remote config fetch below
            // always starts after it.
            withContext(Dispatchers.IO) {
                ZendeskInstaller(this@QuadaVexApplication).run()
            }

            remoteConfig.fetchState()

            // The branch depends on the stored firstSession flag; first-launch tracking and the
            // initial download happen only while it is true.
            if (!appPreferences.firstSession) {
                // Accessed only to make sure it has been injected
                buildDetailsProvider
            } else {
                // When app is launched for the first time
                analytics.trackFirstLaunch()
                buildDetailsProvider

                // This is the first download of data that happens when the app is launched for the first time
                val updateAvailable = remoteConfig.updateFlow.value

                // Only download if the remote config allows it and if we're on WIFI
                if (updateAvailable && networkStateMonitor.stateFlow.value is NetworkState.Connected.Wifi) {
                    // Reached only when updateFlow's current value is true and the current network
                    // state is Wi-Fi; both are read as one-time value snapshots, so a state that
                    // arrives later does not start this download.
                    logDebug(LogCategory.DOWNLOADER, "Starting initial background download on wifi")
                    gameData.preloadGameData(true)
                }
                // Cleared whether or not the download started; if an earlier step in this
                // coroutine throws, the flag stays true and first-launch handling runs again on
                // the next start.
                appPreferences.firstSession = false
            }
            Timber.logDebugCategory(LogCategory.ENV, "MachineID: ${machineIdProvider.getMachineId()}")
            // Emitted only after every step above has completed.
            simpleEventBus.emit(AppEvent.AppStarted)
        }

        // Logs duration
        val duration = startMark.elapsedNow()
        // Measures only the synchronous part of onCreate; the launched coroutines may still be
        // running at this point.
        Timber.logDebugCategory(LogCategory.INIT, "Initializing application in ${duration.inWholeMilliseconds}ms")

        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Purchases may be null, in which case nothing is logged per purchase and null is passed
     * through to the wrapper.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val billingWrapper = googlePlayBillingWrapper
        logDebug(LogCategory.STORE, "App level PurchasesUpdatedListener: $billingResult")
        purchases?.forEach { purchase ->
            logDebug(LogCategory.STORE, "App Level Purchase: ${purchase.purchaseState} ${purchase.orderId}")
        }

        // Launching returns at once, so this callback does not wait for the wrapper to process the
        // update.
        billingWrapper.scope.launch {
            billingWrapper.onPurchasesUpdated(billingResult, purchases)
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val responseCode = result.responseCode
        logDebug(LogCategory.STORE, "Store setup finished: $responseCode")
        // tryEmit does not suspend, so it can be called from this non-suspending callback; its
        // Boolean result is ignored.
        googlePlayBillingWrapper.setupEvents.tryEmit(responseCode)
    }

    override fun onBillingServiceDisconnected() {
        logDebug(LogCategory.STORE, "Store disconnected. State: ${googlePlayBillingWrapper.billingClient.connectionState}")
        // Emits -1 on the same stream as the setup response codes, so listeners receive
        // disconnection as just another code.
        googlePlayBillingWrapper.setupEvents.tryEmit(-1)
    }

    /**
     * Must be built with CoroutineExceptionHandler's Key, as coroutineErrorHandler is; coroutines
     * look up an exception handler in their context by that key, so any other key would leave it
     * unused.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(
        key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "CoroutineExceptionHandler")
            Sentry.captureException(exception)
        }
    }

    companion object {
        /**
         * Sets analytics user data from auth data when it loads in time, falling back to stored
         * preferences for the minor flag only.
         */
        suspend fun initializeAnalytics(application: QuadaVexApplication) {
            Timber.logDebugCategory(LogCategory.INIT, "Initializing tracking")

            // withTimeoutOrNull returns null after 1000 ms, so a slow load behaves the same as a
            // load that returns null.
            val authData: AuthenticationData? = withTimeoutOrNull(1000L) {
                AuthDataLoader(application).run()
            }

            val userId = authData?.accountId
            // For example, a timeout gives setUserData(null, the stored pelneFenIsMinor value,
            // null, null).
            val isMinor = authData?.isMinor ?: application.appPreferences.pelneFenIsMinor
            val memberLevel = authData?.subscriptionLevel
            val regionId = authData?.regionId

            application.analytics.setUserData(userId, isMinor, memberLevel, regionId)
        }
    }
}
