package app.lobby.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment as AndroidEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import testutil.ProgramGraph
import java.io.File

/**
 * The game-data path from the program's graph (app/di: GameDataManager, PatcherNg, the
 * LegacyPatchJob worker on the application's WorkManager) on the stand-in servers, on Wi-Fi.
 */
class OnboardingHarness : AutoCloseable {
    val program = ProgramGraph()
    val gameDataManager = program.graph.gameDataManager.get()
    private val paths = program.graph.patcherPaths.get()

    init {
        // Robolectric's process name differs from the manifest's, so WorkManager would take this
        // for a secondary process and leave the patch job to JobScheduler, which never runs here.
        program.app.applicationInfo.processName = Application.getProcessName()
        // The system tells the app's network monitor that the device is on Wi-Fi.
        val cm = program.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }

    /** Free space on the storage the game folder is on. */
    fun freeSpace(bytes: Long) = ShadowStatFs.registerStats(
        AndroidEnvironment.getExternalStorageDirectory(), (bytes / 4096).toInt(), (bytes / 4096).toInt(), (bytes / 4096).toInt(),
    )

    fun game(path: String) = File(paths.getDownloadPath(path)!!)

    override fun close() = program.close()
}
