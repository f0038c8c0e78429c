/*
 * Wires the application's object graph by hand. Every Provider field is bound to a numeric id, and
 * ProviderSwitch.get builds the object for that id only inside get(), pulling its own inputs
 * through the other fields of the same component. The AppEntryPoints overrides hand these objects
 * out: they fill the Application's properties, give WorkManager a map from worker class names to
 * assisted factories, and give each notification receiver its own local-notifications object. The
 * authentication repository is reached through a DelegateFactory filled in the init block, so the
 * service factory and later fields can refer to it. Moshi's reified adapter<T>() extension is
 * experimental, hence the file-wide opt-in.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.di

import com.quadavex.ssom.login.LoginQueueForegroundService
import com.quadavex.ssom.notifications.LocalNotificationsImpl_Factory
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver_MembersInjector
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver_MembersInjector
import app.account.api.AccountRepositoryImpl
import analytics.AnalyticsEventLogger
import analytics.AnalyticsTrackerImpl
import analytics.AppScopeAnalytics
import analytics.UserScopeAnalytics
import analytics.UserUniqueScopeAnalytics
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.analytics.DefaultResultMapper
import app.ui.holders.TaggedValue
import app.ui.AuthenticationRepositoryImpl
import app.ui.AccountIdProviderImpl
import app.ui.FingerprintMachineIdProvider
import app.ui.LoginQueueManager
import app.ui.LoginQueueStatusImpl
import app.remoteconfig.FirebaseTokenProvider
import app.remoteconfig.FcmDeviceRegistrar
import app.remoteconfig.ConfigState
import app.remoteconfig.RemoteConfigFlags
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import com.quadavex.ssom.application.AppEntryPoints
import com.quadavex.ssom.application.CustomWorkManagerInitializer
import androidx.startup.AppInitializer
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.game.SSOVibrationManagerImpl
import com.quadavex.ssom.gamedata.patcherng.jobs.FinalizePatchJob
import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import com.quadavex.ssom.gamedata.patcherng.jobs.PatchJob
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.quadavex.ssom.networking.Environment
import com.quadavex.ssom.networking.EnvironmentConfig
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.EnvironmentRegistry
import com.quadavex.ssom.networking.MoshiProvider
import com.quadavex.ssom.networking.NetworkConstants
import com.quadavex.ssom.networking.ServiceFactory
import com.quadavex.ssom.networking.ServiceFactoryCreator
import com.quadavex.ssom.networking.data.AuthFailureResponse
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.networking.data.MediaResponse
import com.quadavex.ssom.networking.data.NewsResponse
import com.quadavex.ssom.networking.interceptor.AppCheckInterceptor
import com.quadavex.ssom.networking.interceptor.InternetCheckInterceptor
import com.quadavex.ssom.registration.verify.VerificationDeepLinkParser
import app.session.ServiceLocator
import app.session.SessionSource
import app.session.AuthService
import app.session.BuildDetailsProvider
import dagger.hilt.android.internal.Contexts
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import gamedata.download.PatcherNgDownloaderImpl
import app.events.EventBus
import app.navigation.DialogQueue
import lobby.provider.CampaignProvider
import lobby.provider.SurveyProvider
import reviewprompt.FeedbackManager
import app.download.DevFilesStorage
import app.download.FuelDownloader
import app.download.GameDataManager
import app.download.ServerDataRepositoryImpl
import app.networking.auth.AuthTokenInterceptor
import io.noties.markwon.Markwon
import app.notification.AndroidGameDataNotifier
import app.notification.GameDataNotifier
import app.patcher.CachedManifestWriter
import app.patcher.PatchedManifestWriter
import app.patch.PatchStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import launch.LaunchTrackerImpl
import navigation.SsoNavigator
import network.ListenerRegistry
import network.NetworkStateMonitor
import app.newsdata.NewsDataRepository
import app.welcome.usecase.CreateAccountUseCase
import app.welcome.usecase.LoginUseCase
import app.welcome.usecase.RegistrationEnabledUseCase
import patcher.PatchOperationsImpl
import patcher.PatcherPathsImpl
import patcher.StorageSpaceImpl
import patcher.ZipFileHandlerImpl
import patcher.ng.PatcherNg
import app.auth.AuthenticationStorage
import app.auth.BasicAuthenticator
import app.auth.TokenManager
import app.data.prefs.DeveloperPreferences
import app.data.prefs.OnboardingPreferences
import app.data.prefs.SessionPreferences
import app.data.prefs.UserPreferences
import app.singular.SingularEventStore
import app.singular.SingularEvents
import app.store.GooglePlayBillingWrapper
import app.store.GooglePlayQuadaVexStore
import app.session.PlaySubscriptionOfferProvider
import app.store.SharedPreferencesProductCache
import app.theme.ThemeProviderImpl
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import com.quadavex.ssom.gamedata.GameManifestManagerImpl
import com.quadavex.ssom.gamedata.GameManifestManager
import com.quadavex.ssom.gamedata.GameFilesVerifier
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every branch casts contextHolder.value to Context, Application or QuadaVexApplication at the
 * point of use. localNotifications casts it straight to Application, so on that path it must be
 * the Application object itself rather than another Context. networkConfig is the only argument
 * passed to each MoshiProvider.provide call in this component.
 */
class ApplicationComponent(
    @JvmField val contextHolder: TaggedValue,
    @JvmField val networkConfig: NetworkConstants,
) : AppEntryPoints() {

    /**
     * The same instance as this; it is handed to every ObjectHolder and ServiceComponentBuilder
     * this component creates.
     */
    val component: ApplicationComponent = this
    /**
     * Branch 1 builds it from the context alone. Both manifest writers, patchOperations (9),
     * GameDataManager (51), PatcherNg (56) and the legacy and plain patch jobs all read it.
     */
    val patcherPaths: Provider<PatcherPathsImpl> = ProviderFactory.create(this, 1)
    /**
     * SingleCheck keeps the first WorkerAssistedFactory that branch 0 returns, so getWorkerFactory
     * gives WorkManager the same factory object on every call. Unlike DoubleCheck it takes no
     * lock: two threads asking first at the same moment can each build one, and one of them is
     * kept.
     */
    val finalizePatchJobFactory: Provider<Any> = SingleCheck.provider(ProviderSwitch<Any>(this, 0))
    val downloadVerifier: Provider<GameFilesVerifier> = ProviderFactory.create(this, 4)
    val connectivityManager: Provider<ConnectivityManager> = ProviderFactory.create(this, 6)
    /**
     * Despite its name, this holds the NetworkStateMonitor from branch 5, built on the
     * connectivity manager. FuelDownloader and the application's networkStateMonitor property both
     * read it.
     */
    @JvmField val gameState: Provider<NetworkStateMonitor> = ProviderFactory.create(this, 5)
    val fuelDownloader: Provider<FuelDownloader> = ProviderFactory.create(this, 3)
    val gameDataPreferences: Provider<SharedPreferences> = ProviderFactory.create(this, 8)
    /**
     * Holds the GameManifestManager from branch 7, which is backed by the
     * "GameDataSharedPreferences" file and a ManifestResponse adapter.
     */
    val gameVersionStore: Provider<GameManifestManager> = ProviderFactory.create(this, 7)
    val zipFileHandler: Provider<ZipFileHandlerImpl> = ProviderFactory.create(this, 10)
    val patchOperations: Provider<PatchOperationsImpl> = ProviderFactory.create(this, 9)
    /**
     * Yields Dispatchers.IO, the dispatcher of the scopes that all three DataStores (13, 31, 37)
     * run in.
     */
    val ioDispatcher: Provider<CoroutineDispatcher> = ProviderFactory.create(this, 14)
    /**
     * The "analytics" DataStore. Only the three scope-analytics classes (12, 16, 17) read it, and
     * it is separate from preferencesDataStore (31) and authDataStore (37).
     */
    @JvmField val dataStore: Provider<DataStore<Preferences>> = ProviderFactory.create(this, 13)
    val firebaseAnalytics: Provider<FirebaseAnalytics> = ProviderFactory.create(this, 15)
    val appScopeAnalytics: Provider<AppScopeAnalytics> = ProviderFactory.create(this, 12)
    val userScopeAnalytics: Provider<UserScopeAnalytics> = ProviderFactory.create(this, 16)
    val environmentPreferences: Provider<SharedPreferences> = ProviderFactory.create(this, 22)
    val appCheck: Provider<FirebaseAppCheck> = ProviderFactory.create(this, 28)
    val appCheckProviderFactory: Provider<AppCheckProviderFactory> = ProviderFactory.create(this, 29)
    /**
     * Holds the FirebaseTokenProvider from branch 27, built from the App Check instance and the
     * Play Integrity provider factory. The App Check interceptor and FcmDeviceRegistrar both take
     * it.
     */
    val sessionTokenProvider: Provider<SessionSource> = ProviderFactory.create(this, 27)
    /**
     * The "preferences" DataStore. RemoteConfigFlags, PreferenceDataStoreImpl,
     * DeveloperPreferences and every wrapper from the get*Preferences helpers share it, and
     * injectApplication also assigns it unwrapped to valueHolder.
     */
    val preferencesDataStore: Provider<DataStore<Preferences>> = ProviderFactory.create(this, 31)
    val configState: Provider<ConfigState> = ProviderFactory.create(this, 32)
    @JvmField val remoteConfiguration: Provider<RemoteConfigFlags> = ProviderFactory.create(this, 30)
    /**
     * Holds the AppCheckInterceptor from branch 26. Every ServiceFactory built by branch 25
     * receives it.
     */
    val tokenInterceptorSource: Provider<AppCheckInterceptor> = ProviderFactory.create(this, 26)
    val serviceLocator: Provider<ServiceLocator> = ProviderFactory.create(this, 33)
    /**
     * Holds the ListenerRegistry from branch 34. The application's simpleEventBus property is
     * filled from eventBus (68) instead, which is an EventBus.
     */
    @JvmField val simpleEventBus: Provider<ListenerRegistry> = ProviderFactory.create(this, 34)
    @JvmField val buildDetailsProvider: Provider<BuildDetailsProvider> = ProviderFactory.create(this, 35)
    val authDataStore: Provider<DataStore<Preferences>> = ProviderFactory.create(this, 37)
    val authDataAdapter: Provider<JsonAdapter<AuthenticationData>> = ProviderFactory.create(this, 38)
    val authenticationStorage: Provider<AuthenticationStorage> = ProviderFactory.create(this, 36)
    /**
     * Filled in init with the provider for branch 19. Every builder that needs the authentication
     * repository reads it through this reference and casts the result to AuthService.
     */
    @JvmField val authService: DelegateFactory<Any> = DelegateFactory()
    /**
     * SingleCheck keeps the anonymous ServiceFactoryCreator from branch 25 once it is made. Each
     * of its create calls still builds a new ServiceFactory with its own InternetCheckInterceptor
     * and AuthTokenInterceptor.
     */
    val serviceFactoryCreator: Provider<ServiceFactoryCreator> =
        SingleCheck.provider(ProviderSwitch<ServiceFactoryCreator>(this, 25))
    /**
     * These four providers differ only in the EnvironmentConfig they pass to create.
     * EnvironmentRegistry (23) asks for them in the order stage, beta, prod, test.
     */
    val stageEnvironment: Provider<Environment> = ProviderFactory.create(this, 24)
    val betaEnvironment: Provider<Environment> = ProviderFactory.create(this, 40)
    val prodEnvironment: Provider<Environment> = ProviderFactory.create(this, 41)
    val testEnvironment: Provider<Environment> = ProviderFactory.create(this, 42)
    val environmentRegistry: Provider<EnvironmentRegistry> = ProviderFactory.create(this, 23)
    /**
     * Branch 21 resolves the registry, and with it all four environments and the service factory
     * creator, before the EnvironmentManager exists. Many branches below read this provider, so
     * asking for it is usually the first step that builds the network layer.
     */
    @JvmField val environmentManager: Provider<EnvironmentManager> = ProviderFactory.create(this, 21)
    /**
     * Branch 44 unwraps the context to the QuadaVexApplication. That same object is also the
     * CredentialManager's context and both billing listeners (64, 66).
     */
    val application: Provider<QuadaVexApplication> = ProviderFactory.create(this, 44)
    /**
     * Branch 43 creates it from the application. BasicAuthenticator receives it as its fifth
     * argument, in a local named lifecycleObserver.
     */
    @JvmField val credentialManager: Provider<CredentialManager> = ProviderFactory.create(this, 43)
    val authFailureAdapter: Provider<JsonAdapter<AuthFailureResponse>> = ProviderFactory.create(this, 45)
    /**
     * Branch 20 builds it as the first input of the authentication repository (19). It gets a
     * TokenManager of its own from createAuthRepository.
     */
    val basicAuthenticator: Provider<BasicAuthenticator> = ProviderFactory.create(this, 20)

    init {
        // The authentication repository is bound late because its own dependencies refer back to it.
        val delegate = authService
        val repositoryProvider: Provider<Any> = ProviderFactory.create(this, 19)
        // The reference may be filled only once. A second assignment throws IllegalStateException
        // instead of silently replacing the provider that other builders already hold.
        // From this line on, authService.get() yields the repository built by branch 19.
        // Property initializers run in source order, so every field declared below this block sees
        // the reference already filled.
        DelegateFactory.setDelegate(delegate, repositoryProvider)
    }

    /**
     * This field holds AccountIdProviderImpl from branch 18, while accountIdProvider below holds
     * UserUniqueScopeAnalytics from branch 17. Branch 17 takes this one as its third argument, so
     * resolving either field reads authService.
     */
    val userUniqueScopeAnalytics: Provider<AccountIdProviderImpl> = ProviderFactory.create(this, 18)
    val accountIdProvider: Provider<UserUniqueScopeAnalytics> = ProviderFactory.create(this, 17)
    @JvmField val preferenceDataStore: Provider<PreferenceDataStoreImpl> =
        DoubleCheck.provider<PreferenceDataStoreImpl>(ProviderSwitch(this, 48))
    val singularEventStore: Provider<SingularEventStore> = ProviderFactory.create(this, 47)
    val singularEvents: Provider<SingularEvents> = ProviderFactory.create(this, 46)
    /**
     * Branch 11 needs accountIdProvider (17), which needs branch 18. Asking for the tracker
     * therefore resolves the authentication repository as well.
     */
    @JvmField val analytics: Provider<AnalyticsTrackerImpl> = ProviderFactory.create(this, 11)
    /**
     * Branch 49 builds a plain IO scope that only LegacyPatchJob receives. The application's
     * appScope property comes from mainScope (59) instead.
     */
    val appScope: Provider<CoroutineScope> = ProviderFactory.create(this, 49)
    val storageSpace: Provider<StorageSpaceImpl> = ProviderFactory.create(this, 50)
    @JvmField val notificationManager: Provider<NotificationManager> = ProviderFactory.create(this, 54)
    @JvmField val navigator: Provider<Navigator> = ProviderFactory.create(this, 55)
    val gameDataNotifier: Provider<GameDataNotifier> = ProviderFactory.create(this, 53)
    val patchStore: Provider<PatchStore> = ProviderFactory.create(this, 52)
    /**
     * Branch 57 goes through App Startup. The first request of PatcherNg (56) therefore starts
     * WorkManager if nothing has started it yet.
     */
    val workManagerProvider: Provider<WorkManager> = ProviderFactory.create(this, 57)
    @JvmField val patcherNg: Provider<PatcherNg> = ProviderFactory.create(this, 56)
    @JvmField val gameDataManager: Provider<GameDataManager> = ProviderFactory.create(this, 51)
    /**
     * These two providers cache their factories the way finalizePatchJobFactory does, for branches
     * 2 and 58. Each factory's create call still builds a new job.
     */
    val legacyPatchJobFactory: Provider<Any> = SingleCheck.provider(ProviderSwitch<Any>(this, 2))
    val patchJobFactory: Provider<Any> = SingleCheck.provider(ProviderSwitch<Any>(this, 58))
    val mainScope: Provider<CoroutineScope> = ProviderFactory.create(this, 59)
    /**
     * Holds the SharedPreferences file "store_preferences" from branch 62. Only the product cache
     * (61) reads it.
     */
    val configOverrides: Provider<SharedPreferences> = ProviderFactory.create(this, 62)
    val cachedProducts: Provider<SharedPreferencesProductCache> = ProviderFactory.create(this, 61)
    /**
     * Branch 64 returns the application object, passed through the erased cast to T.
     */
    val billingStateListener: Provider<BillingClientStateListener> = ProviderFactory.create(this, 64)
    val purchasesUpdatedListener: Provider<PurchasesUpdatedListener> = ProviderFactory.create(this, 66)
    val billingClient: Provider<BillingClient> = ProviderFactory.create(this, 65)
    val googlePlayBillingWrapper: Provider<GooglePlayBillingWrapper> = ProviderFactory.create(this, 63)
    /**
     * Holds the PlaySubscriptionOfferProvider from branch 67, which is built with no arguments.
     */
    val productMapper: Provider<PlaySubscriptionOfferProvider> = ProviderFactory.create(this, 67)
    @JvmField val eventBus: Provider<EventBus> = ProviderFactory.create(this, 68)
    /**
     * Branch 60 builds the store. injectApplication assigns it to the application's
     * billingRepository property.
     */
    @JvmField val quadaVexStore: Provider<GooglePlayQuadaVexStore> = ProviderFactory.create(this, 60)
    @JvmField val userDataRepository: Provider<AccountRepositoryImpl> = ProviderFactory.create(this, 69)
    @JvmField val machineIdProvider: Provider<FingerprintMachineIdProvider> = ProviderFactory.create(this, 70)
    @JvmField val themeProvider: Provider<ThemeProviderImpl> = ProviderFactory.create(this, 71)
    @JvmField val vibrationManager: Provider<SSOVibrationManagerImpl> = ProviderFactory.create(this, 72)
    @JvmField val gamePathsProvider: Provider<DevFilesStorage> = ProviderFactory.create(this, 73)
    @JvmField val serverDataRepository: Provider<ServerDataRepositoryImpl> = ProviderFactory.create(this, 74)
    @JvmField val dialogQueue: Provider<DialogQueue> = ProviderFactory.create(this, 75)
    /**
     * Holds the LaunchTrackerImpl from branch 76. LoginUseCase receives it as launchTracker.
     */
    @JvmField val consentRepository: Provider<LaunchTrackerImpl> = ProviderFactory.create(this, 76)
    @JvmField val resources: Provider<Resources> = ProviderFactory.create(this, 77)
    val newsResponseAdapter: Provider<JsonAdapter<NewsResponse>> = ProviderFactory.create(this, 79)
    val mediaResponseAdapter: Provider<JsonAdapter<MediaResponse>> = ProviderFactory.create(this, 80)
    @JvmField val newsRepository: Provider<NewsDataRepository> = ProviderFactory.create(this, 78)
    @JvmField val surveyProvider: Provider<SurveyProvider> = ProviderFactory.create(this, 81)
    @JvmField val campaignProvider: Provider<CampaignProvider> = ProviderFactory.create(this, 82)
    /**
     * Holds the FeedbackManager from branch 83.
     */
    @JvmField val zendeskManager: Provider<FeedbackManager> = ProviderFactory.create(this, 83)
    @JvmField val loginQueueStatus: Provider<LoginQueueStatusImpl> = ProviderFactory.create(this, 85)
    @JvmField val loginQueueManager: Provider<LoginQueueManager> = ProviderFactory.create(this, 84)
    val firebaseMessaging: Provider<FirebaseMessaging> = ProviderFactory.create(this, 87)
    /**
     * Holds the FcmDeviceRegistrar from branch 86. LoginUseCase and CreateAccountUseCase both
     * receive it as pushTokenRegistrar.
     */
    @JvmField val firebaseProvider: Provider<FcmDeviceRegistrar> = ProviderFactory.create(this, 86)
    @JvmField val markwon: Provider<Markwon> = ProviderFactory.create(this, 88)
    /**
     * Holds the VerificationDeepLinkParser from branch 89, which is built with no arguments.
     */
    @JvmField val registrationRepository: Provider<VerificationDeepLinkParser> = ProviderFactory.create(this, 89)
    @JvmField val loginAccountUseCase: Provider<LoginUseCase> = ProviderFactory.create(this, 90)
    @JvmField val createAccountUseCase: Provider<CreateAccountUseCase> = ProviderFactory.create(this, 91)
    @JvmField val registrationEnabledUseCase: Provider<RegistrationEnabledUseCase> = ProviderFactory.create(this, 92)

    /**
     * Returns a new ObjectHolder on each call, and each one wraps this same component.
     */
    override fun retainedComponentBuilder(): ObjectHolder {
        return ObjectHolder(component)
    }

    /**
     * The assignments run top to bottom, and each get() may build a whole chain on first use.
     * environmentManager comes first, so it brings up the registry and its four environments.
     * analytics then reaches the authentication repository through branches 17 and 18. The cast on
     * authService throws ClassCastException if the object built by branch 19 is not an
     * AuthService.
     */
    override fun injectApplication(application: QuadaVexApplication) {
        application.environmentManager = environmentManager.get()
        application.analytics = analytics.get()
        // The user preferences and DeveloperPreferences are built fresh here around the
        // preferences store rather than taken from a provider.
        application.appPreferences = getAppPreferences()
        application.developerPreferences = DeveloperPreferences(preferencesDataStore.get())
        application.appScope = mainScope.get()
        application.billingRepository = quadaVexStore.get()
        application.googlePlayBillingWrapper = googlePlayBillingWrapper.get()
        application.simpleEventBus = eventBus.get()
        application.userDataRepository = userDataRepository.get()
        application.authService = authService.get() as AuthService
        application.gameData = gameDataManager.get()
        application.workManager = workManagerProvider.get()
        application.machineIdProvider = machineIdProvider.get()
        application.buildDetailsProvider = buildDetailsProvider.get()
        // deviceInfo receives the ThemeProviderImpl from branch 71. valueHolder below receives the
        // preferences DataStore itself rather than a wrapper.
        application.deviceInfo = themeProvider.get()
        application.networkStateMonitor = gameState.get()
        application.remoteConfig = remoteConfiguration.get()
        application.valueHolder = preferencesDataStore.get()
    }

    /**
     * Contributes no value to Hilt's set for this flag, so Hilt falls back to its default
     * behaviour for fragment contexts.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return emptySet()
    }

    /**
     * Each call builds a new map and a new HiltWorkerFactory, but the SingleCheck providers return
     * the same assisted factory objects every time. WorkManager passes the worker's fully
     * qualified class name, so each string here must match the job class exactly; a renamed or
     * moved job finds no factory in this map.
     */
    override fun getWorkerFactory(): HiltWorkerFactory {
        // Worker class names alternating with their assisted factories.
        val entries = arrayOfNulls<Any>(6)
        entries[0] = "com.quadavex.ssom.gamedata.patcherng.jobs.FinalizePatchJob"
        entries[1] = finalizePatchJobFactory
        entries[2] = "com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob"
        entries[3] = legacyPatchJobFactory
        entries[4] = "com.quadavex.ssom.gamedata.patcherng.jobs.PatchJob"
        entries[5] = patchJobFactory
        @Suppress("UNCHECKED_CAST")
        val workerFactories = (0 until 3).associate {
            // The cast only checks the raw Provider type at runtime, because the generic argument
            // is erased. A provider yielding some other type would fail only when the worker
            // factory calls it.
            entries[2 * it] as String to entries[2 * it + 1] as javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>
        }
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories)
    }

    /**
     * Each receiver injection calls localNotifications, so every receiver instance gets a newly
     * built LocalNotificationsImpl.
     */
    override fun injectBootCompletedReceiver(bootCompletedReceiver: BootCompletedReceiver) {
        BootCompletedReceiver_MembersInjector.injectLocalNotifications(bootCompletedReceiver, localNotifications())
    }

    override fun injectShowLocalNotificationReceiver(showLocalNotificationReceiver: ShowLocalNotificationReceiver) {
        ShowLocalNotificationReceiver_MembersInjector.injectLocalNotifications(showLocalNotificationReceiver, localNotifications())
    }

    /**
     * Builds a new instance on each call. It casts contextHolder.value straight to Application,
     * which throws ClassCastException for any other Context, whereas branch 44 unwraps through
     * Contexts.getApplication.
     */
    private fun localNotifications() = LocalNotificationsImpl_Factory.newInstance(
        contextHolder.value as Application, environmentManager.get(), preferenceDataStore.get())

    /**
     * Returns a new builder on each call, and each one wraps this same component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(component)
    }

    /**
     * Builds new UserPreferences on every call. The Application, the analytics tracker, the
     * theme provider, push registration and sign-up each get their own wrapper.
     */
    fun getAppPreferences(): UserPreferences {
        return UserPreferences(preferencesDataStore.get())
    }

    /**
     * Builds a new TokenManager on every call. BasicAuthenticator (20) and LoginUseCase (90)
     * each receive their own.
     */
    fun createAuthRepository(): TokenManager {
        return TokenManager(
            authenticationStorage.get(),
            serviceLocator.get(),
            MoshiProvider.provide(networkConfig),
        )
    }

    /**
     * Both manifest writers use the same PatcherPaths and a ContentManifest adapter.
     * FinalizePatchJob and PatcherNg take both writers, while LegacyPatchJob takes only the
     * installed one.
     */
    fun createPatcherNgPathsStore(): CachedManifestWriter {
        val paths = patcherPaths.get()
        val moshi = MoshiProvider.provide(networkConfig)
        return CachedManifestWriter(paths, moshi.adapter<ContentManifest>())
    }

    /**
     * Differs from createPatcherNgPathsStore only in the writer class it returns. Both read
     * patcherPaths and make a fresh ContentManifest adapter on each call.
     */
    fun createPatcherNgStore(): PatchedManifestWriter {
        val paths = patcherPaths.get()
        val moshi = MoshiProvider.provide(networkConfig)
        return PatchedManifestWriter(paths, moshi.adapter<ContentManifest>())
    }

    /**
     * Returns SessionPreferences, whereas getAppPreferences returns UserPreferences.
     * AccountRepositoryImpl (69) and LoginUseCase (90) each take a new one as tokenStore.
     */
    fun getUserPreferences(): SessionPreferences {
        return SessionPreferences(preferencesDataStore.get())
    }

    /**
     * Builds new OnboardingPreferences on each call, around the same preferences store as the
     * other helpers.
     */
    fun getUserUniquePreference(): OnboardingPreferences {
        return OnboardingPreferences(
            preferencesDataStore.get(),
        )
    }

    /** Builds the dependency that belongs to [id] on first request. */
    class ProviderSwitch<T>(val component: ApplicationComponent, val id: Int) : Provider<T> {

        /**
         * Each call runs its branch again and builds a new object; a result is kept only by the
         * SingleCheck or DoubleCheck wrappers around some switches. The when result is cast to T
         * unchecked, since T is erased, so a branch returning the wrong type fails only where the
         * caller uses it. An id with no branch, such as 39, throws AssertionError.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            // Each create call builds a new FinalizePatchJob with two fresh manifest writers.
            // WorkManager supplies the context and parameters for each run.
            0 -> object : WorkerAssistedFactory<ListenableWorker> {
                override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
                    val component = this@ProviderSwitch.component
                    return FinalizePatchJob(
                        context,
                        parameters,
                        MoshiProvider.provide(component.networkConfig),
                        component.createPatcherNgPathsStore(),
                        component.createPatcherNgStore(),
                    )
                }
            }
            1 -> PatcherPathsImpl(component.contextHolder.value as Context)
            // appScope here is the Job-backed IO scope from branch 49, not the main scope the
            // application holds. Every create call resolves eleven providers before the job is
            // built.
            2 -> object : WorkerAssistedFactory<ListenableWorker> {
                override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
                    val component = this@ProviderSwitch.component
                    return LegacyPatchJob(
                        context,
                        parameters,
                        component.fuelDownloader.get(),
                        component.gameVersionStore.get(),
                        component.patcherPaths.get(),
                        component.patchOperations.get(),
                        component.analytics.get(),
                        component.appScope.get(),
                        component.environmentManager.get(),
                        component.storageSpace.get(),
                        component.gameDataManager.get(),
                        component.gameDataNotifier.get(),
                        component.remoteConfiguration.get(),
                        component.createPatcherNgStore(),
                    )
                }
            }
            // The downloader and PatchOperationsImpl (9) both take the verifier from the
            // downloadVerifier provider.
            3 -> {
                val downloadVerifier = component.downloadVerifier.get()
                val networkStateMonitor = component.gameState.get()
                FuelDownloader(downloadVerifier, networkStateMonitor)
            }
            4 -> GameFilesVerifier()
            5 -> NetworkStateMonitor(component.connectivityManager.get())
            // "connectivity" is the Context.CONNECTIVITY_SERVICE key. If the service returns null,
            // the non-null cast throws.
            6 -> (component.contextHolder.value as Context).getSystemService("connectivity") as ConnectivityManager
            // The manager gets both the Moshi instance and a ManifestResponse adapter made from
            // that same instance.
            7 -> {
                val preferences = component.gameDataPreferences.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                val manifestAdapter = moshi.adapter<ManifestResponse>()
                GameManifestManagerImpl(preferences, moshi, manifestAdapter)
            }
            // Mode 0 is MODE_PRIVATE. This file, "environment_preferences" (22) and
            // "store_preferences" (62) are the three SharedPreferences files this component opens.
            8 -> (component.contextHolder.value as Context).getSharedPreferences("GameDataSharedPreferences", 0)
            // Builds the patch operations from the verifier, the paths and the zip handler, each
            // read through its own provider.
            9 -> {
                val downloadVerifier = component.downloadVerifier.get()
                val paths = component.patcherPaths.get()
                val zipFileHandler = component.zipFileHandler.get()
                PatchOperationsImpl(downloadVerifier, paths, zipFileHandler)
            }
            10 -> ZipFileHandlerImpl()
            // firebaseAnalytics is read twice, once for the tracker and once inside
            // AnalyticsEventLogger. networkSettings is a new UserPreferences wrapper, not a shared
            // one.
            11 -> {
                val context = component.contextHolder.value as Context
                val appScopeAnalytics = component.appScopeAnalytics.get()
                val userScopeAnalytics = component.userScopeAnalytics.get()
                // This local takes branch 17's UserUniqueScopeAnalytics through the field named
                // accountIdProvider, so the type matches its name here.
                val userUniqueScopeAnalytics = component.accountIdProvider.get()
                val networkSettings = component.getAppPreferences()
                val singularEvents = component.singularEvents.get()
                val analytics = component.firebaseAnalytics.get()
                val deviceScopeAnalytics = AnalyticsEventLogger(
                    component.firebaseAnalytics.get(),
                    component.buildDetailsProvider.get(),
                )
                AnalyticsTrackerImpl(
                    context,
                    appScopeAnalytics,
                    userScopeAnalytics,
                    userUniqueScopeAnalytics,
                    networkSettings,
                    singularEvents,
                    analytics,
                    deviceScopeAnalytics,
                )
            }
            // App-scope analytics share the "analytics" DataStore and the Firebase instance with
            // the user-scope analytics (16, 17).
            12 -> AppScopeAnalytics(component.dataStore.get(), component.firebaseAnalytics.get())
            // If reading hits a CorruptionException, ReplaceFileCorruptionHandler writes whatever
            // the lambda returns over the file and continues; the mapper's result is cast to
            // Preferences, so it must be one. The file is
            // filesDir/datastore/analytics.preferences_pb. DataStore allows only one active
            // instance per file in a process, so every reader of this file must share this store.
            13 -> {
                val context = component.contextHolder.value as Context
                val ioDispatcher = component.ioDispatcher.get()
                val corruptionHandler = ReplaceFileCorruptionHandler { DefaultResultMapper()(it) as Preferences }
                val scope = CoroutineScope(ioDispatcher + SupervisorJob())
                PreferenceDataStoreFactory.create(corruptionHandler, emptyList(), scope) {
                    context.preferencesDataStoreFile("analytics")
                }
            }
            // Branches 13, 31 and 37 wrap this dispatcher in a scope with a SupervisorJob, so a
            // failed child there does not cancel the store's scope.
            14 -> Dispatchers.IO
            // getInstance returns the process-wide FirebaseAnalytics for this context.
            15 -> FirebaseAnalytics.getInstance(component.contextHolder.value as Context)
            16 -> UserScopeAnalytics(component.dataStore.get(), component.firebaseAnalytics.get())
            17 -> UserUniqueScopeAnalytics(
                component.dataStore.get(),
                component.firebaseAnalytics.get(),
                component.userUniqueScopeAnalytics.get(),
            )
            // Resolves the repository through authService, so it relies on the init block
            // having filled the reference.
            18 -> AccountIdProviderImpl(component.authService.get() as AuthService)
            // This is the branch installed in authService; no field in this component requests
            // id 19 directly.
            19 -> AuthenticationRepositoryImpl(component.basicAuthenticator.get(), component.authenticationStorage.get())
            // The locals named lifecycleObserver and deviceInfoProvider hold the CredentialManager
            // and the ServiceLocator. environmentManager is resolved first, which builds all four
            // environments through serviceFactoryCreator while branch 19 is still unfinished; this
            // is why branch 25 reads authService lazily.
            20 -> {
                val environmentManager = component.environmentManager.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val deviceInfoProvider = component.serviceLocator.get()
                val authenticationStorage = component.authenticationStorage.get()
                val lifecycleObserver = component.credentialManager.get()
                val authenticationApi = component.createAuthRepository()
                val authFailureAdapter = component.authFailureAdapter.get()
                BasicAuthenticator(
                    environmentManager,
                    buildDetailsProvider,
                    deviceInfoProvider,
                    authenticationStorage,
                    lifecycleObserver,
                    authenticationApi,
                    authFailureAdapter,
                )
            }
            // EnvironmentManager receives the context, the "environment_preferences" file, the
            // registry, the build details and the service factory creator.
            21 -> {
                val context = component.contextHolder.value as Context
                val preferences = component.environmentPreferences.get()
                val registry = component.environmentRegistry.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val serviceFactoryCreator = component.serviceFactoryCreator.get()
                EnvironmentManager(context, preferences, registry, buildDetailsProvider, serviceFactoryCreator)
            }
            22 -> (component.contextHolder.value as Context).getSharedPreferences("environment_preferences", 0)
            // The map is keyed by each environment's config id. If two configs shared an id, the
            // one inserted later would replace the earlier one; for example, test replaces prod,
            // since the pairs are added in the order stage, beta, prod, test.
            23 -> {
                val stage = component.stageEnvironment.get()
                val beta = component.betaEnvironment.get()
                val prod = component.prodEnvironment.get()
                val test = component.testEnvironment.get()
                val environments = hashMapOf(
                    stage.config.id to stage,
                    beta.config.id to beta,
                    prod.config.id to prod,
                    test.config.id to test,
                )
                EnvironmentRegistry(environments)
            }
            // A fixed environment is built once, with isTest false; only the developer URLs'
            // local environment is built as a test one.
            24 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                environmentFactory.create(
                    EnvironmentConfig.StageConfig,
                    false,
                ).createEnvironment()
            }
            // Every call of create builds a new ServiceFactory. Branches 24 and 40 to 42 call it
            // once per environment, each with newServiceFactory false.
            25 -> object : ServiceFactoryCreator {
                override fun create(config: EnvironmentConfig, newServiceFactory: Boolean): ServiceFactory {
                    val component = this@ProviderSwitch.component
                    val moshi = MoshiProvider.provide(component.networkConfig)
                    val converter = MoshiConverterFactory.create(moshi)
                    val appCheckInterceptor = component.tokenInterceptorSource.get()
                    val deviceInfoProvider = component.serviceLocator.get()
                    // Each ServiceFactory gets its own InternetCheckInterceptor around the shared
                    // connectivity manager. The local name logoutNotifier is kept as it stands.
                    val logoutNotifier = InternetCheckInterceptor(component.connectivityManager.get())
                    val buildDetailsProvider = component.buildDetailsProvider.get()
                    // This runs while branch 20 is resolving environmentManager, before branch 19
                    // has returned. An eager authService.get() here would re-enter branch 19
                    // before it finished. The lazy delays that read until the interceptor first
                    // asks for the repository.
                    val authenticationRepository = lazy { component.authService.get() as AuthService }
                    val authenticator = AuthTokenInterceptor(authenticationRepository)
                    return ServiceFactory(
                        config,
                        converter,
                        appCheckInterceptor,
                        deviceInfoProvider,
                        logoutNotifier,
                        buildDetailsProvider,
                        authenticator,
                    )
                }
            }
            // The lambda reads appCheckEnabled.value each time it is invoked, rather than
            // capturing the flag's value when the interceptor is built.
            26 -> {
                val remoteConfiguration = component.remoteConfiguration.get()
                AppCheckInterceptor(component.sessionTokenProvider.get()) { remoteConfiguration.appCheckEnabled.value }
            }
            // FirebaseTokenProvider receives the App Check instance (28) and the Play Integrity
            // provider factory (29).
            27 -> FirebaseTokenProvider(component.appCheck.get(), component.appCheckProviderFactory.get())
            // App Check's own accessor: the application's injection asks for it before the
            // application's onCreate initializes the default FirebaseApp (a device's
            // FirebaseInitProvider does that earlier; Robolectric starts no providers).
            28 -> FirebaseAppCheck.getInstance()
            // Returns the library's shared Play Integrity provider factory.
            29 -> PlayIntegrityAppCheckProviderFactory.getInstance()
            // RemoteConfigFlags reads the "preferences" store, together with a ConfigState that
            // branch 32 creates with no arguments.
            30 -> RemoteConfigFlags(component.preferencesDataStore.get(), component.configState.get())
            // Built the same way as branch 13, for the file "preferences". It is the store behind
            // RemoteConfigFlags, PreferenceDataStoreImpl and the preference wrappers.
            31 -> {
                val context = component.contextHolder.value as Context
                val ioDispatcher = component.ioDispatcher.get()
                val corruptionHandler = ReplaceFileCorruptionHandler { DefaultResultMapper()(it) as Preferences }
                val scope = CoroutineScope(ioDispatcher + SupervisorJob())
                PreferenceDataStoreFactory.create(corruptionHandler, emptyList(), scope) {
                    context.preferencesDataStoreFile("preferences")
                }
            }
            32 -> ConfigState()
            33 -> ServiceLocator(component.contextHolder.value as Context)
            34 -> ListenerRegistry()
            35 -> BuildDetailsProvider(component.contextHolder.value as Context)
            // AuthenticationStorage pairs the "authentication" store (37) with the
            // AuthenticationData adapter (38).
            36 -> AuthenticationStorage(component.authDataStore.get(), component.authDataAdapter.get())
            // Built the same way as branch 13, for the file "authentication". This file is only
            // reached through AuthenticationStorage.
            37 -> {
                val context = component.contextHolder.value as Context
                val ioDispatcher = component.ioDispatcher.get()
                val corruptionHandler = ReplaceFileCorruptionHandler { DefaultResultMapper()(it) as Preferences }
                val scope = CoroutineScope(ioDispatcher + SupervisorJob())
                PreferenceDataStoreFactory.create(corruptionHandler, emptyList(), scope) {
                    context.preferencesDataStoreFile("authentication")
                }
            }
            // A JSON adapter for AuthenticationData, made from the same networkConfig-based Moshi
            // as every other adapter here.
            38 -> MoshiProvider.provide(component.networkConfig).adapter<AuthenticationData>()
            // Branches 40, 41 and 42 repeat branch 24 for Beta, Prod and Test.
            40 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                environmentFactory.create(
                    EnvironmentConfig.BetaConfig,
                    false,
                ).createEnvironment()
            }
            41 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                environmentFactory.create(
                    EnvironmentConfig.ProdConfig,
                    false,
                ).createEnvironment()
            }
            42 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                environmentFactory.create(
                    EnvironmentConfig.TestConfig,
                    false,
                ).createEnvironment()
            }
            // CredentialManager is created from the application rather than from contextHolder
            // directly.
            43 -> CredentialManager.create(component.application.get())
            // Contexts.getApplication walks wrapped contexts to reach the Application. The cast
            // then fails if the running Application is not a QuadaVexApplication.
            44 -> Contexts.getApplication(component.contextHolder.value as Context) as QuadaVexApplication
            45 -> MoshiProvider.provide(component.networkConfig).adapter<AuthFailureResponse>()
            // SingularEvents reads through SingularEventStore, which is built on the
            // DoubleCheck-cached PreferenceDataStoreImpl (48), so these share one wrapper per
            // component.
            46 -> SingularEvents(component.singularEventStore.get())
            47 -> SingularEventStore(component.preferenceDataStore.get())
            48 -> PreferenceDataStoreImpl(component.preferencesDataStore.get())
            // CoroutineScope adds a plain Job when the context has none. Unlike the DataStore
            // scopes, a failing child here cancels this scope and its other children.
            49 -> CoroutineScope(Dispatchers.IO)
            50 -> StorageSpaceImpl()
            // GameDataManager receives, in order: the manifest manager, storage space,
            // environment, paths, patch operations, the patch store, the downloader, PatcherNg and
            // the analytics tracker.
            51 -> {
                val gameManifestManager = component.gameVersionStore.get()
                val diskSpaceUtil = component.storageSpace.get()
                val environmentManager = component.environmentManager.get()
                val gamePathsProvider = component.patcherPaths.get()
                val patcherNgDataManipulator = component.patchOperations.get()
                val legacyGameUpdateState = component.patchStore.get()
                val fuelDownloaderV2 = component.fuelDownloader.get()
                val patcherNg = component.patcherNg.get()
                val analytics = component.analytics.get()
                GameDataManager(
                    gameManifestManager,
                    diskSpaceUtil,
                    environmentManager,
                    gamePathsProvider,
                    patcherNgDataManipulator,
                    legacyGameUpdateState,
                    fuelDownloaderV2,
                    patcherNg,
                    analytics,
                )
            }
            52 -> PatchStore(component.gameDataNotifier.get())
            53 -> {
                val context = component.contextHolder.value as Context
                val notificationManager = component.notificationManager.get()
                val navigator = component.navigator.get()
                AndroidGameDataNotifier(context, notificationManager, navigator)
            }
            54 -> (component.contextHolder.value as Context).getSystemService("notification") as NotificationManager
            55 -> SsoNavigator(component.environmentManager.get())
            // workManagerProvider is resolved first, so WorkManager is running before PatcherNg is
            // built. PatcherNg receives fresh installed and cached manifest writers of its own.
            56 -> {
                val workManager = component.workManagerProvider.get()
                val patcherNgStore = component.createPatcherNgStore()
                val patcherNgPathsStore = component.createPatcherNgPathsStore()
                val patcherNgDataManipulator = component.patchOperations.get()
                val gamePathsProvider = component.patcherPaths.get()
                val environmentManager = component.environmentManager.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                PatcherNg(
                    workManager,
                    patcherNgStore,
                    patcherNgPathsStore,
                    patcherNgDataManipulator,
                    gamePathsProvider,
                    environmentManager,
                    moshi,
                )
            }
            // The app's own App Startup initializer: on a device its InitializationProvider ran it
            // before the application was created and this returns that WorkManager; where no
            // provider runs first (Robolectric), this starts it with the Hilt worker factory.
            57 -> AppInitializer.getInstance(component.contextHolder.value as Context)
                .initializeComponent(CustomWorkManagerInitializer::class.java)
            // A new PatcherNgDownloaderImpl is built for every PatchJob, and the job gets
            // patchOperations both directly and through that provider.
            58 -> object : WorkerAssistedFactory<ListenableWorker> {
                // Each create call builds a new PatchJob and a new PatcherNgDownloaderImpl. The
                // job gets patchOperations both directly and through the downloader.
                override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
                    val component = this@ProviderSwitch.component
                    return PatchJob(
                        context,
                        parameters,
                        MoshiProvider.provide(component.networkConfig),
                        PatcherNgDownloaderImpl(
                            component.contextHolder.value as Context,
                            component.environmentManager.get(),
                            component.patchOperations.get(),
                        ),
                        component.patchOperations.get(),
                        component.patcherPaths.get(),
                        component.gameDataNotifier.get(),
                    )
                }
            }
            // MainScope combines a SupervisorJob with Dispatchers.Main. The application, the store
            // (60) and the billing wrapper (63) all take it.
            59 -> MainScope()
            // The dependencies are resolved in the order of the locals, not in the constructor's
            // parameter order. For example, singularEvents and productMapper are built before the
            // authentication repository is read, although they are passed after it.
            60 -> {
                val environmentManager = component.environmentManager.get()
                val scope = component.mainScope.get()
                val cachedProducts = component.cachedProducts.get()
                val googlePlayBillingWrapper = component.googlePlayBillingWrapper.get()
                val singularEvents = component.singularEvents.get()
                val productMapper = component.productMapper.get()
                val authenticationRepository = component.authService.get() as AuthService
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val simpleEventBus = component.eventBus.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                GooglePlayQuadaVexStore(
                    environmentManager,
                    scope,
                    cachedProducts,
                    googlePlayBillingWrapper,
                    authenticationRepository,
                    buildDetailsProvider,
                    singularEvents,
                    productMapper,
                    simpleEventBus,
                    moshi,
                )
            }
            // The product cache is backed by the "store_preferences" file from branch 62.
            61 -> SharedPreferencesProductCache(component.configOverrides.get())
            62 -> (component.contextHolder.value as Context).getSharedPreferences("store_preferences", 0)
            // The wrapper gets the main scope, the application as the state listener, and the
            // billing client.
            63 -> {
                val scope = component.mainScope.get()
                val billingStateListener = component.billingStateListener.get()
                val billingClient = component.billingClient.get()
                GooglePlayBillingWrapper(scope, billingStateListener, billingClient)
            }
            // This returns the application object, cast through the erased T to
            // BillingClientStateListener.
            64 -> component.application.get()
            // The application object (44) is handed out both as the billing state listener (64)
            // and as the purchases listener (66). QuadaVexApplication must implement both
            // interfaces, or the erased cast fails where the listener is first used.
            65 -> {
                // Resolving purchasesUpdatedListener returns the application from branch 44, which
                // is also the billing state listener.
                val context = component.contextHolder.value as Context
                val purchasesUpdatedListener = component.purchasesUpdatedListener.get()
                // The billing client is refused without a purchases listener or without
                // pending-purchase support: build() throws IllegalArgumentException before any
                // client is created.
                BillingClient.newBuilder(context)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(purchasesUpdatedListener)
                    .build()
            }
            66 -> component.application.get()
            67 -> PlaySubscriptionOfferProvider()
            68 -> EventBus()
            // tokenStore is a new SessionPreferences wrapper, and authenticationRepository comes
            // through the cast on authService.
            69 -> {
                val environmentManager = component.environmentManager.get()
                val context = component.contextHolder.value as Context
                val analytics = component.analytics.get()
                val tokenStore = component.getUserPreferences()
                val authenticationRepository = component.authService.get() as AuthService
                val moshi = MoshiProvider.provide(component.networkConfig)
                AccountRepositoryImpl(environmentManager, context, analytics, tokenStore, authenticationRepository, moshi)
            }
            70 -> FingerprintMachineIdProvider(component.contextHolder.value as Context)
            // networkSettings is a new UserPreferences wrapper. The resulting object is what the
            // application receives as deviceInfo.
            71 -> {
                val context = component.contextHolder.value as Context
                val networkSettings = component.getAppPreferences()
                val environmentManager = component.environmentManager.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                ThemeProviderImpl(context, networkSettings, environmentManager, moshi)
            }
            72 -> SSOVibrationManagerImpl(component.contextHolder.value as Context)
            73 -> DevFilesStorage(component.contextHolder.value as Context)
            // Built from the environment, the build details and Moshi. LoginUseCase receives it as
            // gameVersionChecker.
            74 -> {
                val environmentManager = component.environmentManager.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                ServerDataRepositoryImpl(environmentManager, buildDetailsProvider, moshi)
            }
            75 -> DialogQueue()
            76 -> LaunchTrackerImpl(component.environmentManager.get(), component.analytics.get())
            77 -> (component.contextHolder.value as Context).resources
            // The news repository reads the cached PreferenceDataStoreImpl and separate News and
            // Media adapters, which branches 79 and 80 build from the same Moshi.
            78 -> {
                val preferencesRepository = component.preferenceDataStore.get()
                val newsAdapter = component.newsResponseAdapter.get()
                val mediaAdapter = component.mediaResponseAdapter.get()
                val environmentManager = component.environmentManager.get()
                NewsDataRepository(preferencesRepository, newsAdapter, mediaAdapter, environmentManager)
            }
            79 -> MoshiProvider.provide(component.networkConfig).adapter<NewsResponse>()
            80 -> MoshiProvider.provide(component.networkConfig).adapter<MediaResponse>()
            // Branches 81 and 82 have the same shape: each takes the authentication repository and
            // the environment manager.
            81 -> {
                val authenticationRepository = component.authService.get() as AuthService
                val environmentManager = component.environmentManager.get()
                SurveyProvider(authenticationRepository, environmentManager)
            }
            82 -> {
                val authenticationRepository = component.authService.get() as AuthService
                val environmentManager = component.environmentManager.get()
                CampaignProvider(authenticationRepository, environmentManager)
            }
            // FeedbackManager takes the context, the authentication repository and the environment
            // manager.
            83 -> {
                val context = component.contextHolder.value as Context
                val authenticationRepository = component.authService.get() as AuthService
                val environmentManager = component.environmentManager.get()
                FeedbackManager(context, authenticationRepository, environmentManager)
            }
            // The locals named credentialsValidator and accountRepository hold the
            // LoginQueueStatusImpl (85) and the AccountRepositoryImpl (69).
            84 -> {
                val accountRepository = component.userDataRepository.get()
                val authenticationRepository = component.authService.get() as AuthService
                val credentialsValidator = component.loginQueueStatus.get()
                LoginQueueManager(accountRepository, authenticationRepository, credentialsValidator)
            }
            85 -> LoginQueueStatusImpl().apply {
                // An active queue starts its notification's service, which stops itself at the pass.
                val context = component.contextHolder.value as Context
                // The observer is never removed, so it lives as long as the status object, and
                // each true value starts the service again. ContextCompat calls
                // startForegroundService on API 26 and above and startService below. On newer APIs
                // the service must call startForeground soon after starting.
                queueActive.observeForever { if (it) ContextCompat.startForegroundService(context, Intent(context, LoginQueueForegroundService::class.java)) }
            }
            // The registrar takes eight inputs, including a new UserPreferences wrapper, the
            // FirebaseTokenProvider (27) and the remote config flags.
            86 -> {
                val messaging = component.firebaseMessaging.get()
                val environmentManager = component.environmentManager.get()
                val deviceInfoProvider = component.serviceLocator.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val networkSettings = component.getAppPreferences()
                val authenticationRepository = component.authService.get() as AuthService
                val tokenProvider = component.sessionTokenProvider.get()
                val remoteConfiguration = component.remoteConfiguration.get()
                FcmDeviceRegistrar(
                    messaging,
                    environmentManager,
                    deviceInfoProvider,
                    buildDetailsProvider,
                    networkSettings,
                    authenticationRepository,
                    tokenProvider,
                    remoteConfiguration,
                )
            }
            // getInstance returns the FirebaseMessaging of the default FirebaseApp, so that app
            // must already be initialized.
            87 -> FirebaseMessaging.getInstance()
            88 -> {
                val context = component.contextHolder.value as Context
                // The builder is built with no plugins added beyond its defaults.
                val builder = Markwon.builder(context)
                builder.build()
            }
            89 -> VerificationDeepLinkParser()
            // authenticationApi is a new TokenManager, separate from the one BasicAuthenticator
            // received. tokenStore is a new SessionPreferences wrapper.
            90 -> {
                val authenticationRepository = component.authService.get() as AuthService
                val gameVersionChecker = component.serverDataRepository.get()
                val accountRepository = component.userDataRepository.get()
                val launchTracker = component.consentRepository.get()
                val authenticationApi = component.createAuthRepository()
                val pushTokenRegistrar = component.firebaseProvider.get()
                val analytics = component.analytics.get()
                val tokenStore = component.getUserPreferences()
                LoginUseCase(
                    authenticationRepository,
                    gameVersionChecker,
                    accountRepository,
                    launchTracker,
                    authenticationApi,
                    pushTokenRegistrar,
                    analytics,
                    tokenStore,
                )
            }
            // networkSettings is a new UserPreferences wrapper. Moshi comes from the same
            // networkConfig as everywhere else here.
            91 -> {
                val accountRepository = component.userDataRepository.get()
                val authenticationRepository = component.authService.get() as AuthService
                val networkSettings = component.getAppPreferences()
                val analytics = component.analytics.get()
                val pushTokenRegistrar = component.firebaseProvider.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                CreateAccountUseCase(
                    accountRepository,
                    authenticationRepository,
                    networkSettings,
                    analytics,
                    pushTokenRegistrar,
                    moshi,
                )
            }
            // Only the environment manager is needed to decide whether registration is enabled.
            92 -> RegistrationEnabledUseCase(component.environmentManager.get())
            else -> throw AssertionError(id)
        } as T
    }
}
