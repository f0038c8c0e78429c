@file:OptIn(ExperimentalStdlibApi::class)

package app.di

import app.account.api.AccountRepositoryImpl
import analytics.AnalyticsTracker
import analytics.AppScopeAnalytics
import analytics.DeviceScopeAnalytics
import analytics.UserScopeAnalytics
import analytics.UserUniqueScopeAnalytics
import analyticsstore.AnalyticsCorruptionFallback
import app.analytics.RangeUtils
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.ui.holders.TaggedValue
import auth.AuthModule
import authentication.AccountRepository
import authentication.AccountSettingsImpl
import authentication.AuthCorruptionFallback
import authentication.AuthFileProducer
import app.ui.AuthenticationRepositoryImpl
import authentication.CredentialsValidator
import authentication.CredentialsValidatorImpl
import authentication.SignInManager
import authentication.UserIdProviderImpl
import cloud.AppCheckTokenProvider
import cloud.FcmPushTokenRegistrar
import cloud.FirebaseModule
import cloud.RemoteConfigDefaults
import cloud.RemoteConfigurationImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.qb_2
import com.google.android.gms.internal.play_billing.g5_2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import com.quadavex.ssom.application.AppEntryPoints
import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.common.data.AuthenticationData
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
import com.quadavex.ssom.registration.verify.VerificationDeepLinkParser
import content.ContentModule
import contracts.AccountSettings
import contracts.AuthenticationRepository
import contracts.DeviceInfoProvider
import contracts.TokenProvider
import dagger.internal.Provider
import downloads.CertificateProvider
import events.SimpleEventBus
import lobby.provider.CampaignProvider
import reviewprompt.FeedbackManager
import app.download.BufferSearchKt
import app.download.DownloadVerifier
import gamedata.FuelDownloaderV2
import app.download.GameDataManager
import gamedata.GameInstallChecker
import gamedata.GameManifestManager
import gamedata.GameManifestManagerImpl
import gamedata.GameVersionCheckerImpl
import interceptors.AppCheckInterceptor
import interceptors.LogoutNotifier
import app.remoteconfig.NoOpTokenCallback
import json.JsonConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import launch.LaunchTrackerImpl
import legacy.LegacyGameUpdateState
import manifest.PatcherNgPathsStore
import manifest.PatcherNgStore
import metrics.AnalyticsSink
import navigation.AppNavigator
import network.NetworkStateMonitor
import network.TokenRefreshGate
import news.NewsRepository
import notifications.GameDataNotificationHandler
import notifications.GameDataNotificationHandlerImpl
import onboarding.LoginCoordinator
import app.welcome.usecase.RegistrationEnabledUseCase
import onboarding.SignUpCoordinator
import patcher.DiskSpaceUtilImpl
import patcher.GamePaths
import patcher.PatcherNgDataManipulatorImpl
import patcher.ZipFileHandlerImpl
import patcher.ng.PatcherNg
import preferences.PreferencesCorruptionFallback
import preferences.PreferencesFileProducer
import preferences.PreferencesModule
import preferences.PreferencesRepository
import preferences.PreferencesRepositoryImpl
import products.ProductMapper
import qc.l0_2
import session.AuthenticationApi
import session.AuthenticationService
import app.auth.AuthenticationStorage
import app.data.prefs.DeveloperPreferences
import settings.NetworkSettings
import settings.PreferencesStore
import settings.TokenStore
import app.singular.SingularEventStore
import app.singular.SingularEvents
import store.CachedProducts
import store.CachedProductsImpl
import app.store.GooglePlayBillingWrapper
import store.StoreModule
import store.StoreRepository
import store.StoreRepositoryImpl
import support.SupportSessionManager
import themes.ThemeProvider
import util.ProviderLazy

/**
 * Holds one provider per application dependency and hands them to the Application, the workers and
 * the child components. contextHolder.value must be a Context, because every branch that needs one
 * casts it and throws ClassCastException otherwise.
 */
class ApplicationComponent(
    val coroutineModule: RangeUtils,
    val contextHolder: TaggedValue,
    val appModule: AppModule,
    val measurementClient: ga_2,
    val moshiModule: qb_2,
    val networkConfig: NetworkConstants,
    val firebaseModule: FirebaseModule,
    val gameDataModule: BufferSearchKt,
    val contentModule: ContentModule,
    val authModule: AuthModule,
    val preferencesModule: PreferencesModule,
    val appCheckModule: AppCheckModule,
    val storeModule: StoreModule,
) : AppEntryPoints() {

    val component: ApplicationComponent = this
    /**
     * The number passed with this selects the branch of ProviderSwitch.get that builds the value,
     * and that branch must produce the field's type. A number with no branch ends in
     * AssertionError.
     */
    val patcherPaths: Provider<GamePaths> = ProviderFactory.create(this, 1)
    val finalizePatchJobFactory: Provider<Any> = oo.i_2.b(ProviderSwitch<Any>(this, 0))
    val downloadVerifier: Provider<DownloadVerifier> = ProviderFactory.create(this, 4)
    val connectivityManager: Provider<ConnectivityManager> = ProviderFactory.create(this, 6)
    val networkStateMonitor: Provider<NetworkStateMonitor> = ProviderFactory.create(this, 5)
    val fuelDownloader: Provider<FuelDownloaderV2> = ProviderFactory.create(this, 3)
    val gameDataPreferences: Provider<SharedPreferences> = ProviderFactory.create(this, 8)
    val gameVersionStore: Provider<GameManifestManager> = ProviderFactory.create(this, 7)
    val zipFileHandler: Provider<ZipFileHandlerImpl> = ProviderFactory.create(this, 10)
    val patchOperations: Provider<PatcherNgDataManipulatorImpl> = ProviderFactory.create(this, 9)
    val ioDispatcher: Provider<CoroutineDispatcher> = ProviderFactory.create(this, 14)
    val dataStore: Provider<DataStore<Preferences>> = ProviderFactory.create(this, 13)
    val firebaseAnalytics: Provider<FirebaseAnalytics> = ProviderFactory.create(this, 15)
    val appScopeAnalytics: Provider<AppScopeAnalytics> = ProviderFactory.create(this, 12)
    val userScopeAnalytics: Provider<UserScopeAnalytics> = ProviderFactory.create(this, 16)
    val environmentPreferences: Provider<SharedPreferences> = ProviderFactory.create(this, 22)
    val appCheck: Provider<FirebaseAppCheck> = ProviderFactory.create(this, 28)
    val appCheckProviderFactory: Provider<AppCheckProviderFactory> = ProviderFactory.create(this, 29)
    val sessionTokenProvider: Provider<TokenProvider> = ProviderFactory.create(this, 27)
    val preferencesDataStore: Provider<DataStore<Preferences>> = ProviderFactory.create(this, 31)
    val configState: Provider<RemoteConfigDefaults> = ProviderFactory.create(this, 32)
    val remoteConfigFlags: Provider<RemoteConfigurationImpl> = ProviderFactory.create(this, 30)
    val tokenInterceptorSource: Provider<AppCheckInterceptor> = ProviderFactory.create(this, 26)
    val serviceLocator: Provider<DeviceInfoProvider> = ProviderFactory.create(this, 33)
    val logoutNotifier: Provider<LogoutNotifier> = ProviderFactory.create(this, 34)
    val buildDetailsProvider: Provider<ServerItemsContent> = ProviderFactory.create(this, 35)
    val authDataStore: Provider<DataStore<Preferences>> = ProviderFactory.create(this, 37)
    val authDataAdapter: Provider<JsonAdapter<AuthenticationData>> = ProviderFactory.create(this, 38)
    val authenticationStorage: Provider<AuthenticationStorage> = ProviderFactory.create(this, 36)
    /**
     * Filled in init with the provider for branch 19. Every builder that needs the authentication
     * repository reads it through this reference and casts the result to AuthenticationRepository.
     */
    val authServiceRef: oo.a_2<Any> = oo.a_2()
    val refreshGate: Provider<TokenRefreshGate> = ProviderFactory.create(this, 39)
    val serviceFactoryCreator: Provider<ServiceFactoryCreator> =
        oo.i_2.b(ProviderSwitch<ServiceFactoryCreator>(this, 25))
    val stageEnvironment: Provider<Environment> = ProviderFactory.create(this, 24)
    val betaEnvironment: Provider<Environment> = ProviderFactory.create(this, 40)
    val prodEnvironment: Provider<Environment> = ProviderFactory.create(this, 41)
    val testEnvironment: Provider<Environment> = ProviderFactory.create(this, 42)
    val environmentRegistry: Provider<EnvironmentRegistry> = ProviderFactory.create(this, 23)
    val environmentManager: Provider<EnvironmentManager> = ProviderFactory.create(this, 21)
    val application: Provider<QuadaVexApplication> = ProviderFactory.create(this, 44)
    val lifecycleObserver: Provider<c5.w_2> = ProviderFactory.create(this, 43)
    val authFailureAdapter: Provider<JsonAdapter<AuthFailureResponse>> = ProviderFactory.create(this, 45)
    val basicAuthenticator: Provider<AuthenticationService> = ProviderFactory.create(this, 20)

    init {
        // The authentication repository is bound late because its own dependencies refer back to it.
        val delegate = authServiceRef
        val repositoryProvider: Provider<Any> = ProviderFactory.create(this, 19)
        // The reference may be filled only once. A second assignment throws IllegalStateException
        // instead of silently replacing the provider that other builders already hold.
        if (delegate.a != null) {
            throw IllegalStateException()
        }
        // From this line on, authServiceRef.get() yields the repository built by branch 19.
        // Property initializers run in source order, so every field declared below this block sees
        // the reference already filled.
        delegate.a = repositoryProvider
    }

    val userUniqueScopeAnalytics: Provider<UserIdProviderImpl> = ProviderFactory.create(this, 18)
    val accountIdProvider: Provider<UserUniqueScopeAnalytics> = ProviderFactory.create(this, 17)
    val preferencesRepository: Provider<PreferencesRepository> =
        oo.b_2.b(ProviderSwitch<PreferencesRepository>(this, 48))
    val singularEventStore: Provider<SingularEventStore> = ProviderFactory.create(this, 47)
    val serverDataRepository: Provider<SingularEvents> = ProviderFactory.create(this, 46)
    val analyticsTracker: Provider<AnalyticsTracker> = ProviderFactory.create(this, 11)
    val appScope: Provider<CoroutineScope> = ProviderFactory.create(this, 49)
    val storageSpace: Provider<DiskSpaceUtilImpl> = ProviderFactory.create(this, 50)
    val notificationManager: Provider<NotificationManager> = ProviderFactory.create(this, 54)
    val ssoNavigator: Provider<AppNavigator> = ProviderFactory.create(this, 55)
    val gameDataNotifier: Provider<GameDataNotificationHandler> = ProviderFactory.create(this, 53)
    val patchStore: Provider<LegacyGameUpdateState> = ProviderFactory.create(this, 52)
    val workManagerProvider: Provider<ua.d0_2> = ProviderFactory.create(this, 57)
    val patcherNg: Provider<PatcherNg> = ProviderFactory.create(this, 56)
    val gameDataManager: Provider<GameDataManager> = ProviderFactory.create(this, 51)
    val legacyPatchJobFactory: Provider<Any> = oo.i_2.b(ProviderSwitch<Any>(this, 2))
    val patchJobFactory: Provider<Any> = oo.i_2.b(ProviderSwitch<Any>(this, 58))
    val mainScope: Provider<CoroutineScope> = ProviderFactory.create(this, 59)
    val configOverrides: Provider<SharedPreferences> = ProviderFactory.create(this, 62)
    val cachedProducts: Provider<CachedProducts> = ProviderFactory.create(this, 61)
    val billingStateListener: Provider<BillingClientStateListener> = ProviderFactory.create(this, 64)
    val purchasesUpdatedListener: Provider<PurchasesUpdatedListener> = ProviderFactory.create(this, 66)
    val billingClient: Provider<BillingClient> = ProviderFactory.create(this, 65)
    val googlePlayBillingWrapper: Provider<GooglePlayBillingWrapper> = ProviderFactory.create(this, 63)
    val productMapper: Provider<ProductMapper> = ProviderFactory.create(this, 67)
    val eventBus: Provider<SimpleEventBus> = ProviderFactory.create(this, 68)
    val storeRepository: Provider<StoreRepository> = ProviderFactory.create(this, 60)
    val gameDataRepository: Provider<AccountRepository> = ProviderFactory.create(this, 69)
    val authenticationRepo: Provider<AccountSettings> = ProviderFactory.create(this, 70)
    val themeProvider: Provider<ThemeProvider> = ProviderFactory.create(this, 71)
    val vibrationManager: Provider<SSOVibrationManagerImpl> = ProviderFactory.create(this, 72)
    val downloadFilesStore: Provider<GameInstallChecker> = ProviderFactory.create(this, 73)
    val downloadCoordinator: Provider<GameVersionCheckerImpl> = ProviderFactory.create(this, 74)
    val analyticsSink: Provider<AnalyticsSink> = ProviderFactory.create(this, 75)
    val newsLoader: Provider<LaunchTrackerImpl> = ProviderFactory.create(this, 76)
    val resources: Provider<Resources> = ProviderFactory.create(this, 77)
    val newsResponseAdapter: Provider<JsonAdapter<NewsResponse>> = ProviderFactory.create(this, 79)
    val mediaResponseAdapter: Provider<JsonAdapter<MediaResponse>> = ProviderFactory.create(this, 80)
    val newsDataRepository: Provider<NewsRepository> = ProviderFactory.create(this, 78)
    val feedbackManager: Provider<FeedbackManager> = ProviderFactory.create(this, 81)
    val campaignProvider: Provider<CampaignProvider> = ProviderFactory.create(this, 82)
    val fnStateManager: Provider<SupportSessionManager> = ProviderFactory.create(this, 83)
    val fnStateHolder: Provider<CredentialsValidator> = ProviderFactory.create(this, 85)
    val signInManager: Provider<SignInManager> = ProviderFactory.create(this, 84)
    val firebaseMessaging: Provider<FirebaseMessaging> = ProviderFactory.create(this, 87)
    val fcmDeviceRegistrar: Provider<FcmPushTokenRegistrar> = ProviderFactory.create(this, 86)
    val deviceIdProvider: Provider<qo.d_2> = ProviderFactory.create(this, 88)
    val deepLinkParser: Provider<VerificationDeepLinkParser> = ProviderFactory.create(this, 89)
    val loginUseCase: Provider<LoginCoordinator> = ProviderFactory.create(this, 90)
    val signUpUseCase: Provider<SignUpCoordinator> = ProviderFactory.create(this, 91)
    val registrationEnabledUseCase: Provider<RegistrationEnabledUseCase> = ProviderFactory.create(this, 92)

    override fun createNavigatorComponent(): ObjectHolder {
        return ObjectHolder(component)
    }

    override fun injectApplication(application: QuadaVexApplication) {
        application.environmentManager = environmentManager.get()
        application.analyticsTracker = analyticsTracker.get()
        // NetworkSettings and DeveloperPreferences are built fresh here around the preferences
        // store rather than taken from a provider.
        application.networkSettings = createNetworkManager()
        application.developerPreferences = DeveloperPreferences(preferencesDataStore.get())
        application.mainScope = mainScope.get()
        application.storeRepository = storeRepository.get()
        application.billingWrapper = googlePlayBillingWrapper.get()
        application.eventBus = eventBus.get()
        application.accountRepository = gameDataRepository.get()
        application.authenticationRepository = authServiceRef.get() as AuthenticationRepository
        application.gameDataManager = gameDataManager.get()
        application.workManager = workManagerProvider.get()
        application.accountSettings = authenticationRepo.get()
        application.buildDetailsProvider = buildDetailsProvider.get()
        application.themeProvider = themeProvider.get()
        application.networkStateMonitor = networkStateMonitor.get()
        application.remoteConfiguration = remoteConfigFlags.get()
        application.preferencesDataStore = preferencesDataStore.get()
    }

    override fun defaultFlags(): sh.k0_2 {
        sh.w_2.p
        return sh.k0_2.w
    }

    /**
     * Returns a new HiltWorkerFactory on each call, built over the same three factory providers.
     */
    override fun hiltWorkerFactory(): HiltWorkerFactory {
        // Worker class names alternating with their assisted factories.
        val entries = arrayOfNulls<Any>(6)
        // HiltWorkerFactory picks a factory by the worker's fully qualified class name. These
        // strings must match the job classes exactly, or a renamed or moved job is left with no
        // factory.
        entries[0] = "com.quadavex.ssom.gamedata.patcherng.jobs.FinalizePatchJob"
        entries[1] = finalizePatchJobFactory
        entries[2] = "com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob"
        em.s0_2.a("com.quadavex.ssom.gamedata.patcherng.jobs.FinalizePatchJob", finalizePatchJobFactory)
        entries[3] = legacyPatchJobFactory
        entries[4] = "com.quadavex.ssom.gamedata.patcherng.jobs.PatchJob"
        em.s0_2.a("com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob", legacyPatchJobFactory)
        entries[5] = patchJobFactory
        em.s0_2.a("com.quadavex.ssom.gamedata.patcherng.jobs.PatchJob", patchJobFactory)
        // The 3 is the number of name/factory pairs in entries. Adding a worker means growing the
        // array by two and raising this count to match.
        val workerFactories = sh.j0_2.f(3, entries, null)
        return HiltWorkerFactory(workerFactories)
    }

    override fun createServiceComponent(): ServiceComponentBuilder {
        return ServiceComponentBuilder(component)
    }

    /**
     * Builds a new NetworkSettings on every call. The Application, the analytics tracker, the
     * theme provider, push registration and sign-up each get their own wrapper.
     */
    fun createNetworkManager(): NetworkSettings {
        return NetworkSettings(preferencesDataStore.get())
    }

    /**
     * Builds a new AuthenticationApi on every call. AuthenticationService (20), every
     * ServiceFactory (25) and LoginCoordinator (90) each receive their own.
     */
    fun createAuthRepository(): AuthenticationApi {
        return AuthenticationApi(
            authenticationStorage.get(),
            serviceLocator.get(),
            MoshiProvider.provide(networkConfig),
        )
    }

    /**
     * Both patcher stores use the same GamePaths and a ContentManifest adapter. FinalizePatchJob
     * and PatcherNg take both stores, while LegacyPatchJob and GameManifestManagerImpl take only
     * PatcherNgStore.
     */
    fun createPatcherNgPathsStore(): PatcherNgPathsStore {
        val paths = patcherPaths.get()
        val moshi = MoshiProvider.provide(networkConfig)
        return PatcherNgPathsStore(paths, moshi.adapter<ContentManifest>())
    }

    fun createPatcherNgStore(): PatcherNgStore {
        val paths = patcherPaths.get()
        val moshi = MoshiProvider.provide(networkConfig)
        return PatcherNgStore(paths, moshi.adapter<ContentManifest>())
    }

    fun createTokenStore(): TokenStore {
        return TokenStore(preferencesDataStore.get())
    }

    fun createPreferencesStore(): PreferencesStore {
        return PreferencesStore(
            preferencesDataStore.get(),
            userUniqueScopeAnalytics.get(),
        )
    }

    /** Builds the dependency that belongs to [id] on first request. */
    class ProviderSwitch<T>(val component: ApplicationComponent, val id: Int) : Provider<T> {

        /**
         * The cast is unchecked. Because generics are erased, a branch that returns the wrong type
         * for its id is not caught here. It fails with ClassCastException where the caller first
         * uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            // Worker factories build a new job for every WorkManager request. They resolve the
            // job's dependencies at that moment, not when the factory itself is created.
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
            1 -> GamePaths(component.contextHolder.value as Context)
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
                        component.analyticsTracker.get(),
                        component.appScope.get(),
                        component.environmentManager.get(),
                        component.storageSpace.get(),
                        component.gameDataManager.get(),
                        component.gameDataNotifier.get(),
                        component.remoteConfigFlags.get(),
                        component.createPatcherNgStore(),
                    )
                }
            }
            3 -> {
                val downloadVerifier = component.downloadVerifier.get()
                val networkStateMonitor = component.networkStateMonitor.get()
                FuelDownloaderV2(downloadVerifier, networkStateMonitor)
            }
            4 -> DownloadVerifier()
            5 -> NetworkStateMonitor(component.connectivityManager.get())
            // "connectivity" is Context.CONNECTIVITY_SERVICE. The cast throws if the system
            // returns null for it.
            6 -> (component.contextHolder.value as Context).getSystemService("connectivity") as ConnectivityManager
            7 -> {
                val preferences = component.gameDataPreferences.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                val patcherNgStore = component.createPatcherNgStore()
                val manifestAdapter = moshi.adapter<ManifestResponse>()
                GameManifestManagerImpl(preferences, moshi, manifestAdapter, patcherNgStore)
            }
            // Mode 0 is Context.MODE_PRIVATE. The file name is where these values persist, so
            // renaming it starts from an empty file and drops what was stored before.
            8 -> (component.contextHolder.value as Context).getSharedPreferences("GameDataSharedPreferences", 0)
            9 -> {
                val downloadVerifier = component.downloadVerifier.get()
                val paths = component.patcherPaths.get()
                val zipFileHandler = component.zipFileHandler.get()
                PatcherNgDataManipulatorImpl(downloadVerifier, paths, zipFileHandler)
            }
            10 -> ZipFileHandlerImpl()
            11 -> {
                val context = component.contextHolder.value as Context
                val appScopeAnalytics = component.appScopeAnalytics.get()
                val userScopeAnalytics = component.userScopeAnalytics.get()
                val userUniqueScopeAnalytics = component.accountIdProvider.get()
                val networkSettings = component.createNetworkManager()
                val singularEvents = component.serverDataRepository.get()
                // FirebaseAnalytics.getInstance returns one shared instance per process. The
                // tracker and DeviceScopeAnalytics receive the same object despite the two calls.
                val analytics = component.firebaseAnalytics.get()
                val deviceScopeAnalytics = DeviceScopeAnalytics(
                    component.firebaseAnalytics.get(),
                    component.buildDetailsProvider.get(),
                )
                AnalyticsTracker(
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
            12 -> AppScopeAnalytics(component.dataStore.get(), component.firebaseAnalytics.get())
            // DataStore allows only one active instance per file in a process. Each of the three
            // stores (13, 31, 37) therefore uses its own file producer and must be built once
            // rather than per request. Its scope runs on the IO dispatcher from branch 14.
            13 -> {
                val context = component.contextHolder.value as Context
                val ioDispatcher = component.ioDispatcher.get()
                val corruptionHandler = s5.a_2(AnalyticsCorruptionFallback())
                val scope = CoroutineScope(ioDispatcher + l2.d_2.b())
                val fileProducer =
                    androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.c_2(1, context)
                val storage = r5.o0_2(v5.d_2(fileProducer))
                val initTasks = listOf(r5.f_2(emptyList(), null))
                val delegate = r5.n_2(storage, initTasks, corruptionHandler, scope)
                v5.c_2(v5.c_2(delegate))
            }
            14 -> Dispatchers.IO
            15 -> FirebaseAnalytics.getInstance(component.contextHolder.value as Context)
            16 -> UserScopeAnalytics(component.dataStore.get(), component.firebaseAnalytics.get())
            17 -> UserUniqueScopeAnalytics(
                component.dataStore.get(),
                component.firebaseAnalytics.get(),
                component.userUniqueScopeAnalytics.get(),
            )
            // Resolves the repository through authServiceRef, so it relies on the init block
            // having filled the reference.
            18 -> UserIdProviderImpl(component.authServiceRef.get() as AuthenticationRepository)
            // This is the branch installed in authServiceRef; no field in this component requests
            // id 19 directly.
            19 -> AuthenticationRepositoryImpl(component.basicAuthenticator.get(), component.authenticationStorage.get())
            20 -> {
                val environmentManager = component.environmentManager.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val deviceInfoProvider = component.serviceLocator.get()
                val authenticationStorage = component.authenticationStorage.get()
                val lifecycleObserver = component.lifecycleObserver.get()
                val authenticationApi = component.createAuthRepository()
                val authFailureAdapter = component.authFailureAdapter.get()
                AuthenticationService(
                    environmentManager,
                    buildDetailsProvider,
                    deviceInfoProvider,
                    authenticationStorage,
                    lifecycleObserver,
                    authenticationApi,
                    authFailureAdapter,
                )
            }
            21 -> {
                val context = component.contextHolder.value as Context
                val preferences = component.environmentPreferences.get()
                val registry = component.environmentRegistry.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                EnvironmentManager(context, preferences, registry, buildDetailsProvider)
            }
            // Mode 0 is Context.MODE_PRIVATE. Renaming the file loses any previously saved
            // environment choice.
            22 -> (component.contextHolder.value as Context).getSharedPreferences("environment_preferences", 0)
            23 -> {
                val stage = component.stageEnvironment.get()
                val beta = component.betaEnvironment.get()
                val prod = component.prodEnvironment.get()
                val test = component.testEnvironment.get()
                // Keys come from each environment's config. If two configs shared a key, the later
                // entry would replace the earlier one and that environment could not be looked up.
                val environments = hashMapOf(
                    stage.config.key to stage,
                    beta.config.key to beta,
                    prod.config.key to prod,
                    test.config.key to test,
                )
                EnvironmentRegistry(environments)
            }
            // The new-service-factory flag is read once, when the environment is built. Its value
            // must be a Boolean or the cast throws ClassCastException. Later flag changes do not
            // reach an environment that is already built.
            24 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                val remoteConfiguration = component.remoteConfigFlags.get()
                environmentFactory.create(
                    EnvironmentConfig.Stage,
                    remoteConfiguration.useNewServiceFactory().value as Boolean,
                ).build()
            }
            // Each create call builds a complete ServiceFactory with its own JSON converter and
            // AuthenticationApi. Each environment branch calls it once per build.
            25 -> object : ServiceFactoryCreator {
                override fun create(config: EnvironmentConfig, newServiceFactory: Boolean): ServiceFactory {
                    val component = this@ProviderSwitch.component
                    val moshi = MoshiProvider.provide(component.networkConfig)
                    val converter = JsonConverter(moshi)
                    val appCheckInterceptor = component.tokenInterceptorSource.get()
                    val deviceInfoProvider = component.serviceLocator.get()
                    val logoutNotifier = component.logoutNotifier.get()
                    val buildDetailsProvider = component.buildDetailsProvider.get()
                    val authenticationApi = component.createAuthRepository()
                    // The ServiceFactory gets only a lazy handle to the authentication repository.
                    // The repository (19) needs AuthenticationService (20), which needs
                    // EnvironmentManager (21). That needs the registry (23) and every environment
                    // (24, 40 to 42), and each environment is built by this factory. Resolving the
                    // repository eagerly here would therefore loop back to itself.
                    val authenticationRepository = ProviderLazy(component.authServiceRef)
                    val refreshGate = component.refreshGate.get()
                    val authenticator = NoOpTokenCallback(authenticationApi, authenticationRepository, refreshGate)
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
            26 -> AppCheckInterceptor(component.sessionTokenProvider.get(), component.remoteConfigFlags.get())
            27 -> AppCheckTokenProvider(component.appCheck.get(), component.appCheckProviderFactory.get())
            // FirebaseApp.getInstance() throws IllegalStateException until the default FirebaseApp
            // is initialized. App Check, and everything built on it such as the token provider and
            // the interceptor, must not be requested before then.
            28 -> FirebaseApp.getInstance().get(FirebaseAppCheck::class.java)
            29 -> li.b_2.a
            30 -> RemoteConfigurationImpl(component.preferencesDataStore.get(), component.configState.get())
            // Same construction as branch 13, but for the preferences file with
            // PreferencesCorruptionFallback. This store backs NetworkSettings, TokenStore,
            // PreferencesStore, PreferencesRepositoryImpl, remote configuration and
            // DeveloperPreferences.
            31 -> {
                val context = component.contextHolder.value as Context
                val ioDispatcher = component.ioDispatcher.get()
                val corruptionHandler = s5.a_2(PreferencesCorruptionFallback(0))
                val scope = CoroutineScope(ioDispatcher + l2.d_2.b())
                val fileProducer = PreferencesFileProducer(0, context)
                val storage = r5.o0_2(v5.d_2(fileProducer))
                val initTasks = listOf(r5.f_2(emptyList(), null))
                val delegate = r5.n_2(storage, initTasks, corruptionHandler, scope)
                v5.c_2(v5.c_2(delegate))
            }
            32 -> RemoteConfigDefaults()
            33 -> DeviceInfoProvider(component.contextHolder.value as Context)
            34 -> LogoutNotifier()
            35 -> ServerItemsContent(component.contextHolder.value as Context)
            36 -> AuthenticationStorage(component.authDataStore.get(), component.authDataAdapter.get())
            // Same construction again for authentication data, which AuthenticationStorage (36)
            // reads with the AuthenticationData adapter (38).
            37 -> {
                val context = component.contextHolder.value as Context
                val ioDispatcher = component.ioDispatcher.get()
                val corruptionHandler = s5.a_2(AuthCorruptionFallback(0))
                val scope = CoroutineScope(ioDispatcher + l2.d_2.b())
                val fileProducer = AuthFileProducer(0, context)
                val storage = r5.o0_2(v5.d_2(fileProducer))
                val initTasks = listOf(r5.f_2(emptyList(), null))
                val delegate = r5.n_2(storage, initTasks, corruptionHandler, scope)
                v5.c_2(v5.c_2(delegate))
            }
            38 -> MoshiProvider.provide(component.networkConfig).adapter<AuthenticationData>()
            39 -> TokenRefreshGate()
            // Branches 40, 41 and 42 repeat branch 24 for Beta, Prod and Test, and the flag rule
            // noted there applies to each.
            40 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                val remoteConfiguration = component.remoteConfigFlags.get()
                environmentFactory.create(
                    EnvironmentConfig.Beta,
                    remoteConfiguration.useNewServiceFactory().value as Boolean,
                ).build()
            }
            41 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                val remoteConfiguration = component.remoteConfigFlags.get()
                environmentFactory.create(
                    EnvironmentConfig.Prod,
                    remoteConfiguration.useNewServiceFactory().value as Boolean,
                ).build()
            }
            42 -> {
                val environmentFactory = component.serviceFactoryCreator.get()
                val remoteConfiguration = component.remoteConfigFlags.get()
                environmentFactory.create(
                    EnvironmentConfig.Test,
                    remoteConfiguration.useNewServiceFactory().value as Boolean,
                ).build()
            }
            43 -> c5.y_2(component.application.get())
            44 -> g5_2.b(component.contextHolder.value as Context)
            45 -> MoshiProvider.provide(component.networkConfig).adapter<AuthFailureResponse>()
            46 -> SingularEvents(component.singularEventStore.get())
            47 -> SingularEventStore(component.preferencesRepository.get())
            48 -> PreferencesRepositoryImpl(component.preferencesDataStore.get())
            // CoroutineScope() adds a plain Job when none is given. An uncaught failure in one
            // child therefore cancels the whole scope, and later launches in it do not run.
            49 -> CoroutineScope(Dispatchers.IO)
            50 -> DiskSpaceUtilImpl()
            51 -> {
                val gameManifestManager = component.gameVersionStore.get()
                val diskSpaceUtil = component.storageSpace.get()
                val environmentManager = component.environmentManager.get()
                val gamePathsProvider = component.patcherPaths.get()
                val patcherNgDataManipulator = component.patchOperations.get()
                val legacyGameUpdateState = component.patchStore.get()
                val fuelDownloaderV2 = component.fuelDownloader.get()
                val patcherNg = component.patcherNg.get()
                val analytics = component.analyticsTracker.get()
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
            52 -> LegacyGameUpdateState(component.gameDataNotifier.get())
            53 -> {
                val context = component.contextHolder.value as Context
                val notificationManager = component.notificationManager.get()
                val navigator = component.ssoNavigator.get()
                GameDataNotificationHandlerImpl(context, notificationManager, navigator)
            }
            // "notification" is Context.NOTIFICATION_SERVICE. The cast throws if the system
            // returns null for it.
            54 -> (component.contextHolder.value as Context).getSystemService("notification") as NotificationManager
            55 -> AppNavigator(component.environmentManager.get())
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
            57 -> va.v0_2.f(component.contextHolder.value as Context)
            // A new CertificateProvider is built for every PatchJob, and the job gets
            // patchOperations both directly and through that provider.
            58 -> object : WorkerAssistedFactory<ListenableWorker> {
                override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
                    val component = this@ProviderSwitch.component
                    return PatchJob(
                        context,
                        parameters,
                        MoshiProvider.provide(component.networkConfig),
                        CertificateProvider(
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
            // MainScope combines a SupervisorJob with Dispatchers.Main, so one failing child does
            // not cancel the others. Unlike appScope (49), work launched here runs on the main
            // thread.
            59 -> MainScope()
            60 -> {
                val environmentManager = component.environmentManager.get()
                val scope = component.mainScope.get()
                val cachedProducts = component.cachedProducts.get()
                val googlePlayBillingWrapper = component.googlePlayBillingWrapper.get()
                val singularEvents = component.serverDataRepository.get()
                val productMapper = component.productMapper.get()
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val simpleEventBus = component.eventBus.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                StoreRepositoryImpl(
                    environmentManager,
                    scope,
                    cachedProducts,
                    googlePlayBillingWrapper,
                    authenticationRepository,
                    singularEvents,
                    productMapper,
                    buildDetailsProvider,
                    simpleEventBus,
                    moshi,
                )
            }
            61 -> CachedProductsImpl(component.configOverrides.get())
            // Mode 0 is Context.MODE_PRIVATE. Renaming the file loses the cached product data read
            // by CachedProductsImpl.
            62 -> (component.contextHolder.value as Context).getSharedPreferences("store_preferences", 0)
            63 -> {
                val scope = component.mainScope.get()
                val billingStateListener = component.billingStateListener.get()
                val billingClient = component.billingClient.get()
                GooglePlayBillingWrapper(scope, billingStateListener, billingClient)
            }
            64 -> component.application.get()
            // The application object (44) is handed out both as the billing state listener (64)
            // and as the purchases listener (66). QuadaVexApplication must implement both
            // interfaces, or the erased cast fails where the listener is first used.
            65 -> {
                val context = component.contextHolder.value as Context
                val purchasesUpdatedListener = component.purchasesUpdatedListener.get()
                val builder = BillingClient.Builder(context)
                builder.a = qc.g_2()
                builder.c = purchasesUpdatedListener
                // The billing client is refused without a purchases listener or without
                // pending-purchase support. Both checks throw IllegalArgumentException before any
                // client is created.
                if (builder.c == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                if (builder.a == null) {
                    throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
                }
                if (builder.c != null) {
                    val pendingPurchases = builder.a
                    val updatesListener = builder.c
                    if (builder.a()) {
                        l0_2(pendingPurchases, context, updatesListener, builder)
                    } else {
                        qc.b_2(pendingPurchases, context, updatesListener, builder)
                    }
                } else {
                    val pendingPurchases = builder.a
                    if (builder.a()) {
                        l0_2(pendingPurchases, context, builder)
                    } else {
                        qc.b_2(pendingPurchases, context, builder)
                    }
                }
            }
            66 -> component.application.get()
            67 -> ProductMapper()
            68 -> SimpleEventBus()
            69 -> {
                val environmentManager = component.environmentManager.get()
                val context = component.contextHolder.value as Context
                val analytics = component.analyticsTracker.get()
                val tokenStore = component.createTokenStore()
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val moshi = MoshiProvider.provide(component.networkConfig)
                AccountRepositoryImpl(environmentManager, context, analytics, tokenStore, authenticationRepository, moshi)
            }
            70 -> AccountSettingsImpl(component.contextHolder.value as Context)
            71 -> {
                val context = component.contextHolder.value as Context
                val networkSettings = component.createNetworkManager()
                val environmentManager = component.environmentManager.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                ThemeProvider(context, networkSettings, environmentManager, moshi)
            }
            72 -> SSOVibrationManagerImpl(component.contextHolder.value as Context)
            73 -> GameInstallChecker(component.contextHolder.value as Context)
            74 -> {
                val environmentManager = component.environmentManager.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                GameVersionCheckerImpl(environmentManager, buildDetailsProvider, moshi)
            }
            75 -> AnalyticsSink()
            76 -> LaunchTrackerImpl(component.environmentManager.get(), component.analyticsTracker.get())
            77 -> (component.contextHolder.value as Context).resources
            78 -> {
                val preferencesRepository = component.preferencesRepository.get()
                val newsAdapter = component.newsResponseAdapter.get()
                val mediaAdapter = component.mediaResponseAdapter.get()
                val environmentManager = component.environmentManager.get()
                NewsRepository(preferencesRepository, newsAdapter, mediaAdapter, environmentManager)
            }
            79 -> MoshiProvider.provide(component.networkConfig).adapter<NewsResponse>()
            80 -> MoshiProvider.provide(component.networkConfig).adapter<MediaResponse>()
            81 -> {
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val environmentManager = component.environmentManager.get()
                FeedbackManager(authenticationRepository, environmentManager)
            }
            82 -> {
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val environmentManager = component.environmentManager.get()
                CampaignProvider(authenticationRepository, environmentManager)
            }
            83 -> {
                val context = component.contextHolder.value as Context
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val environmentManager = component.environmentManager.get()
                SupportSessionManager(context, authenticationRepository, environmentManager)
            }
            84 -> {
                val accountRepository = component.gameDataRepository.get()
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val credentialsValidator = component.fnStateHolder.get()
                SignInManager(accountRepository, authenticationRepository, credentialsValidator)
            }
            85 -> CredentialsValidatorImpl()
            86 -> {
                val messaging = component.firebaseMessaging.get()
                val environmentManager = component.environmentManager.get()
                val deviceInfoProvider = component.serviceLocator.get()
                val buildDetailsProvider = component.buildDetailsProvider.get()
                val networkSettings = component.createNetworkManager()
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val tokenProvider = component.sessionTokenProvider.get()
                val remoteConfiguration = component.remoteConfigFlags.get()
                FcmPushTokenRegistrar(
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
            // Like branch 28, this needs the default FirebaseApp to be initialized first.
            87 -> FirebaseMessaging.getInstance()
            88 -> {
                val context = component.contextHolder.value as Context
                val builder = qo.e_2(context)
                builder.b(ro.p_2())
                builder.b(ro.p_2())
                builder.b(uo.b_2())
                builder.b(sk.b_2())
                builder.a()
            }
            89 -> VerificationDeepLinkParser()
            90 -> {
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val gameVersionChecker = component.downloadCoordinator.get()
                val accountRepository = component.gameDataRepository.get()
                val launchTracker = component.newsLoader.get()
                val authenticationApi = component.createAuthRepository()
                val pushTokenRegistrar = component.fcmDeviceRegistrar.get()
                val analytics = component.analyticsTracker.get()
                val tokenStore = component.createTokenStore()
                LoginCoordinator(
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
            91 -> {
                val accountRepository = component.gameDataRepository.get()
                val authenticationRepository = component.authServiceRef.get() as AuthenticationRepository
                val networkSettings = component.createNetworkManager()
                val analytics = component.analyticsTracker.get()
                val pushTokenRegistrar = component.fcmDeviceRegistrar.get()
                val moshi = MoshiProvider.provide(component.networkConfig)
                SignUpCoordinator(
                    accountRepository,
                    authenticationRepository,
                    networkSettings,
                    analytics,
                    pushTokenRegistrar,
                    moshi,
                )
            }
            92 -> RegistrationEnabledUseCase(component.environmentManager.get())
            else -> throw AssertionError(id)
        } as T
    }
}
