package com.quadavex.ssom.lobby

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope
import billing.BillingApi
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.quadavex.ssom.common.navigation.Navigator
import app.util.InstallerWhitelist
import app.util.LogCategory
import core.logDebugCategory
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.k1_2
import `is`.u0_2
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import lobby.LobbyBaseActivity
import lobby.LobbyUpdateAvailabilityHandler
import lobby.LobbyUpdateSuccessListener
import lobbyui.LobbyViewModel
import permissions.PermissionCallbackWrapper
import permissions.PermissionHost
import app.lobby.playbutton.PlayButtonViewModel
import remoteconfig.RemoteConfiguration
import timber.log.Timber
import analytics2.Analytics
import analytics2.Destination

class LobbyActivity : LobbyBaseActivity(), PermissionHost {
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    @Inject lateinit var billingApi: BillingApi

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var remoteConfiguration: RemoteConfiguration

    @Inject lateinit var credentialManager: CredentialManager

    @Inject lateinit var analytics: Analytics

    private var fullscreen = false

    val lobbyViewModel: LobbyViewModel by viewModels()

    val configViewModel: PlayButtonViewModel by viewModels()

    override val permissionCallbackWrapper = PermissionCallbackWrapper(0)

    override val permissionResultContract: ActivityResultLauncher<String> = u0_2.b(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash-screen library
        // requires.
        installSplashScreen()

        setFullscreen()
        super.onCreate(savedInstanceState)

        // registerForActivityResult has to run during creation; onDestroy unregisters this
        // launcher and drops the reference.
        resultLauncher = registerForActivityResult(StartIntentSenderForResult(), k1_2(this))

        // Deep link handling.
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        val path = data?.path

        Timber.d("[Deep Links] Deep link action: $action data: $data, path: $path")

        // substring(1) drops the leading slash, so a path of "/news" gives "news".
        data?.path?.substring(1)?.let {
            // Makes sure the lobby view model exists.
            lobbyViewModel
            Timber.d("Deep link: $it")
        }

        // onResume calls this too, so on a fresh start the update check runs twice.
        checkForAppUpdate()

        lifecycleScope.launch {
            remoteConfiguration.fetchState()

            // The remote value is read as one installer package name per line; if it has no value,
            // only the built-in whitelist is used.
            val packageIds =
                remoteConfiguration.validInstallers().value?.let { it.lines().toMutableList() }
                    ?: mutableListOf()

            packageIds.addAll(InstallerWhitelist.installerPackages)

            // getInstallSourceInfo needs API level 30 or higher.
            val source = packageManager.getInstallSourceInfo(packageName).installingPackageName
            Timber.d("[Package] Install Source: $source")
            Timber.d("[Package] Valid Packages: ${packageIds.joinToString { it }}")

            // A null install source is let through; only an installer that is known but not listed
            // triggers the reinstall prompt and exit.
            if (source != null && !packageIds.contains(source)) {
                Sentry.captureMessage("[Package] Invalid install source: $source", SentryLevel.INFO)

                try {
                    Toast.makeText(
                        this@LobbyActivity,
                        "Please reinstall application via Google Play.",
                        Toast.LENGTH_LONG,
                    ).show()

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

                    // Pinning the intent to the Play Store app makes startActivity throw if that
                    // app is absent, and the catch then shows the same toast.
                    intent.`package` = "com.android.vending"

                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this@LobbyActivity,
                        "Please reinstall application via Google Play.",
                        Toast.LENGTH_LONG,
                    ).show()
                } finally {
                    // The process exits whether or not the store page could be opened.
                    exitProcess(0)
                }
            }
        }

        setContent {
            LobbyScreen(
                navigator = navigator,
                onAction = { action ->
                    when (action) {
                        is LobbyAction.RequestSaveCredentials ->
                            lifecycleScope.launch {
                                // Any failure, including the user cancelling the save prompt, is
                                // logged and ignored.
                                try {
                                    val username = action.username
                                    val password = action.password
                                    val credential = CreatePasswordRequest(username, password)
                                    credentialManager.createCredential(this@LobbyActivity, credential)
                                } catch (e: Exception) {
                                    Timber.w(e, "Failed to save credentials")
                                }
                            }
                        is LobbyAction.DismissSaveCredentials ->
                            lifecycleScope.launch {
                                analytics.track(Destination.Overlay.Banner.Action.Back)
                                // Dismissing clears the loading state and calls
                                // clearSaveCredentials on the preferences store, after tracking
                                // the back action.
                                lobbyViewModel.isLoading.value = false
                                lobbyViewModel.preferencesStore.clearSaveCredentials()
                            }
                        else -> Unit
                    }
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the launcher after unregistering keeps it from being used after destroy.
        resultLauncher?.unregister()
        resultLauncher = null
    }

    override fun onResume() {
        super.onResume()
        checkForAppUpdate()
    }

    /**
     * Requests the app update info from Google Play and hands it to the update handler.
     */
    fun checkForAppUpdate() {
        Timber.logDebugCategory(LogCategory.INAPPUPDATE, "Checking for app update")

        // A new manager and handler are built on every call, and only the success result is
        // listened to.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        val updateAvailabilityHandler = LobbyUpdateAvailabilityHandler(this, appUpdateManager)
        appUpdateInfoTask.addOnSuccessListener(LobbyUpdateSuccessListener(updateAvailabilityHandler))
    }

    companion object {
        const val initialFlag = 0
    }
}
