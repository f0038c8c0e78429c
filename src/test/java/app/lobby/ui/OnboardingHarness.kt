package app.lobby.ui

import analytics2.NoOpAnalytics
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment as AndroidEnvironment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.account.api.AccountRepositoryImpl
import app.data.prefs.OnboardingPreferences
import app.data.prefs.SessionPreferences
import app.download.FuelDownloader
import app.download.GameDataManager
import app.download.ServerDataRepositoryImpl
import app.navigation.DialogQueue
import app.notification.AndroidGameDataNotifier
import app.patch.PatchStore
import app.patcher.CachedManifestWriter
import app.patcher.PatchedManifestWriter
import app.remoteconfig.ConfigState
import app.remoteconfig.RemoteConfigFlags
import app.session.BuildDetailsProvider
import app.ui.LoginQueueManager
import app.ui.LoginQueueStatusImpl
import app.ui.TestSession
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.gamedata.GameFilesVerifier
import com.quadavex.ssom.gamedata.GameManifestManagerImpl
import com.quadavex.ssom.gamedata.patcherng.jobs.LegacyPatchJob
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.standin.StandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.NetworkStateMonitor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import patcher.PatchOperationsImpl
import patcher.PatcherPathsImpl
import patcher.StorageSpaceImpl
import patcher.ZipFileHandlerImpl
import patcher.ng.PatcherNg
import java.io.File

/**
 * The game-data path as ApplicationComponent joins it (GameDataManager, PatcherNg, the
 * LegacyPatchJob worker, the notifier) and the onboarding's other parts, on the "local"
 * environment pointed at the stand-in servers; a signed-in rider.
 */
class OnboardingHarness : AutoCloseable {
    val session = TestSession()
    val servers = StandInServer().start()
    val context: Context = session.context
    val environmentManager = session.environmentManager.apply {
        updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }
    val paths = PatcherPathsImpl(context)
    private val operations = PatchOperationsImpl(GameFilesVerifier(), paths, ZipFileHandlerImpl())
    private val manifestAdapter = session.moshi.adapter(ContentManifest::class.java)
    private val installedManifest = PatchedManifestWriter(paths, manifestAdapter)
    val versionStore = GameManifestManagerImpl(
        context.getSharedPreferences("GameDataSharedPreferences", 0), session.moshi, session.moshi.adapter(ManifestResponse::class.java),
    )
    val notificationManager = context.getSystemService(NotificationManager::class.java)!!
    private val navigator = java.lang.reflect.Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, _ ->
        if (method.returnType == Intent::class.java) Intent() else "https://nav.example/${method.name}"
    } as Navigator
    private val notifier = AndroidGameDataNotifier(context, notificationManager, navigator)
    /** On Wi-Fi. */
    val network = NetworkStateMonitor(context.getSystemService(ConnectivityManager::class.java)!!.also { cm ->
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    })
    private val fuelDownloader = FuelDownloader(GameFilesVerifier(), network)
    val flags = RemoteConfigFlags(session.dataStore, ConfigState())
    private lateinit var manager: GameDataManager
    private val workManager: WorkManager = run {
        val jobs = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = LegacyPatchJob(
                appContext, workerParameters, fuelDownloader, versionStore, paths, operations, NoOpAnalytics(), CoroutineScope(Dispatchers.IO),
                environmentManager, StorageSpaceImpl(), manager, notifier, flags, installedManifest,
            )
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(jobs).build(),
        )
        WorkManager.getInstance(context)
    }
    val patcherNg = PatcherNg(
        workManager, installedManifest, CachedManifestWriter(paths, manifestAdapter), operations, paths, environmentManager, session.moshi,
    )
    val gameDataManager = GameDataManager(
        versionStore, StorageSpaceImpl(), environmentManager, paths, operations, PatchStore(notifier), fuelDownloader, patcherNg, NoOpAnalytics(),
    ).also { manager = it }
    val dialogQueue = DialogQueue()
    private val accounts = AccountRepositoryImpl(
        environmentManager, context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
    )
    val loginQueue = LoginQueueManager(accounts, session.repository, LoginQueueStatusImpl())

    /** The view model as ViewModelMapFactory builds it. */
    fun onboarding() = OnboardingViewModel(
        gameDataManager, session.repository, ServerDataRepositoryImpl(environmentManager, BuildDetailsProvider(context), session.moshi),
        loginQueue, OnboardingPreferences(session.dataStore), NoOpAnalytics(), dialogQueue, navigator,
    )

    suspend fun signIn() {
        servers.addAccount("ada@example.org", "saddle-up")
        session.repository.authenticateBasic("ada@example.org", "saddle-up")
    }

    /** Free space on the storage the game folder is on. */
    fun freeSpace(bytes: Long) = ShadowStatFs.registerStats(
        AndroidEnvironment.getExternalStorageDirectory(), (bytes / 4096).toInt(), (bytes / 4096).toInt(), (bytes / 4096).toInt(),
    )

    fun game(path: String) = File(paths.getDownloadPath(path)!!)

    override fun close() {
        servers.stop()
        session.close()
    }
}
