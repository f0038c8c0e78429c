package lobby.settings.ui

import analytics2.NoOpAnalytics
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.net.ConnectivityManager
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.prefs.UserPreferences
import app.download.FuelDownloader
import app.download.GameDataManager
import app.navigation.DialogQueue
import app.notification.AndroidGameDataNotifier
import app.patch.PatchStore
import app.patcher.CachedManifestWriter
import app.patcher.PatchedManifestWriter
import app.remoteconfig.ConfigState
import app.remoteconfig.FcmDeviceRegistrar
import app.remoteconfig.FirebaseTokenProvider
import app.remoteconfig.RemoteConfigFlags
import app.session.BuildDetailsProvider
import app.session.ServiceLocator
import app.theme.ThemeProviderImpl
import app.ui.FingerprintMachineIdProvider
import app.ui.TestSession
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.quadavex.ssom.gamedata.GameFilesVerifier
import com.quadavex.ssom.gamedata.GameManifestManagerImpl
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl
import com.quadavex.ssom.standin.StandInServer
import java.util.Collections
import com.quadavex.ssom.common.navigation.Navigator
import network.NetworkStateMonitor
import patcher.PatchOperationsImpl
import patcher.PatcherPathsImpl
import patcher.StorageSpaceImpl
import patcher.ZipFileHandlerImpl
import patcher.ng.PatcherNg
import org.robolectric.Shadows.shadowOf

/**
 * The settings view model built as the app's graph builds it, from the session, game data, theme,
 * remote config and push layers, on the stand-in for the game's servers (the app's "local"
 * environment points at it). WorkManager records the patch jobs it is asked to run.
 */
class SettingsHarness : AutoCloseable {
    val session = TestSession()
    val servers = StandInServer().start()
    val context: Context = session.context
    val environmentManager = session.environmentManager.apply {
        updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }
    val userPreferences = UserPreferences(session.dataStore)
    val flags = RemoteConfigFlags(session.dataStore, ConfigState())
    val dialogQueue = DialogQueue()
    // The app's SsoNavigator waits in src/excluded with the lobby; here each address names its method.
    val navigator: Navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, args -> "https://nav.example/${method.name}/${args?.joinToString("/").orEmpty()}" } as Navigator
    val themeProvider = ThemeProviderImpl(context, userPreferences, environmentManager, session.moshi)

    /** The input of every patch job enqueued, in order. */
    val patchJobs: MutableList<androidx.work.Data> = Collections.synchronizedList(mutableListOf())
    private val workManager: WorkManager = run {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
                patchJobs += workerParameters.inputData
                return null
            }
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build(),
        )
        WorkManager.getInstance(context)
    }
    val paths = PatcherPathsImpl(context)
    private val operations = PatchOperationsImpl(GameFilesVerifier(), paths, ZipFileHandlerImpl())
    private val manifestAdapter = session.moshi.adapter(ContentManifest::class.java)
    val versionStore = GameManifestManagerImpl(
        context.getSharedPreferences("GameDataSharedPreferences", 0), session.moshi, session.moshi.adapter(ManifestResponse::class.java),
    )
    private val patcherNg = PatcherNg(
        workManager, PatchedManifestWriter(paths, manifestAdapter), CachedManifestWriter(paths, manifestAdapter), operations, paths,
        environmentManager, session.moshi,
    )
    val gameDataManager = GameDataManager(
        versionStore, StorageSpaceImpl(), environmentManager, paths, operations,
        PatchStore(AndroidGameDataNotifier(context, context.getSystemService(NotificationManager::class.java)!!, navigator)),
        FuelDownloader(GameFilesVerifier(), NetworkStateMonitor(context.getSystemService(ConnectivityManager::class.java)!!)),
        patcherNg, NoOpAnalytics(),
    )
    private val registrar = run {
        if (FirebaseApp.getApps(context).isEmpty()) {
            // The merged manifest keeps the first library's Firebase component list only; the
            // registrars the messaging component needs are added as the full merge lists them.
            val discovery = ComponentName(context, "com.google.firebase.components.ComponentDiscoveryService")
            val service = context.packageManager.getServiceInfo(discovery, PackageManager.GET_META_DATA)
            service.metaData = (service.metaData ?: Bundle()).apply {
                for (registrar in REGISTRARS) putString("com.google.firebase.components:$registrar", "com.google.firebase.components.ComponentRegistrar")
            }
            shadowOf(context.packageManager).addOrUpdateService(service)
            FirebaseApp.initializeApp(
                context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("standin").setApiKey("key").build(),
            )
        }
        FcmDeviceRegistrar(
            FirebaseMessaging.getInstance(), environmentManager, ServiceLocator(context), BuildDetailsProvider(context), userPreferences,
            session.repository, FirebaseTokenProvider(FirebaseAppCheck.getInstance(), PlayIntegrityAppCheckProviderFactory.getInstance()),
            flags,
        )
    }

    val viewModel = SettingsScreenViewModel(
        environmentManager, BuildDetailsProvider(context), navigator, PreferenceDataStoreImpl(session.dataStore), userPreferences,
        gameDataManager, themeProvider, NoOpAnalytics(), patcherNg, session.repository, FingerprintMachineIdProvider(context),
        registrar, dialogQueue, flags,
    )

    /** Registers an account on the stand-in and signs it in through the app's session layer. */
    suspend fun signIn() {
        servers.addAccount("ada@example.org", "saddle-up")
        session.repository.authenticateBasic("ada@example.org", "saddle-up")
    }

    private companion object {
        val REGISTRARS = listOf(
            "com.google.firebase.datatransport.TransportRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar",
            "com.google.firebase.messaging.FirebaseMessagingRegistrar",
        )
    }

    override fun close() {
        FirebaseApp.clearInstancesForTest()
        servers.stop()
        session.close()
    }
}
