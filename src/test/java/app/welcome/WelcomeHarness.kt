package app.welcome

import analytics2.NoOpAnalytics
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import app.account.api.AccountRepositoryImpl
import app.auth.TokenManager
import app.data.prefs.DeveloperPreferences
import app.data.prefs.SessionPreferences
import app.data.prefs.UserPreferences
import app.download.ServerDataRepositoryImpl
import app.navigation.DialogQueue
import app.remoteconfig.ConfigState
import app.remoteconfig.FcmDeviceRegistrar
import app.remoteconfig.FirebaseTokenProvider
import app.remoteconfig.RemoteConfigFlags
import app.session.AccountApi
import app.session.BuildDetailsProvider
import app.session.ServiceLocator
import app.theme.ThemeProviderImpl
import app.ui.TestSession
import app.welcome.usecase.CreateAccountUseCase
import app.welcome.usecase.LoginUseCase
import app.welcome.usecase.RegistrationEnabledUseCase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.google.GoogleSignInStandIn
import google.signin.SignInWithGoogleViewModel
import launch.LaunchTrackerImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import pelnefen.PelneFenViewModel

/**
 * The welcome screen's view models as the app's graph builds them (RegisterViewModel with its
 * login, sign-up and registration-enabled use cases, the Google sign-in view model on the Google
 * sign-in stand-in), on the session layer and the stand-in for the game's servers.
 */
class WelcomeHarness : AutoCloseable {
    val session = TestSession()
    val servers = StandInServer().start()
    val context = session.context
    val environmentManager = session.environmentManager.apply {
        updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }
    val userPreferences = UserPreferences(session.dataStore)
    val sessionPreferences = SessionPreferences(session.dataStore)
    val developerPreferences = DeveloperPreferences(session.dataStore)
    val flags = RemoteConfigFlags(session.dataStore, ConfigState())
    val dialogQueue = DialogQueue()
    val analytics = NoOpAnalytics()
    // The app's SsoNavigator waits in src/excluded with the lobby; here each address names its method.
    val navigator: Navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, args ->
        val address = "https://nav.example/${method.name}/${args?.filterIsInstance<String>()?.joinToString("/").orEmpty()}"
        if (method.returnType == Intent::class.java) Intent(Intent.ACTION_VIEW, Uri.parse(address)) else address
    } as Navigator
    /** An activity of the app's theme, for the screens and the credential manager. */
    val activity: AppCompatActivity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.quadavex.ssom.R.style.Theme_QuadaVex) }.setup().get()
    }
    val accounts = AccountRepositoryImpl(environmentManager, context, analytics, sessionPreferences, session.repository, session.moshi)
    val google = GoogleSignInStandIn()

    private val registrar = run {
        if (FirebaseApp.getApps(context).isEmpty()) {
            // The merged manifest keeps the first library's Firebase component list only.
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

    // FCM hands out no token without Play services; the push layer gets the one FCM would give.
    private val push = object : AccountApi by registrar {
        override suspend fun fetchProfile() = "fcm-token"
    }

    val viewModel = RegisterViewModel(
        ThemeProviderImpl(context, userPreferences, environmentManager, session.moshi), analytics, userPreferences, sessionPreferences,
        developerPreferences, dialogQueue, accounts, navigator,
        LoginUseCase(
            session.repository, ServerDataRepositoryImpl(environmentManager, BuildDetailsProvider(context), session.moshi), accounts,
            LaunchTrackerImpl(environmentManager, analytics), TokenManager(session.storage, ServiceLocator(context), session.moshi),
            push, analytics, sessionPreferences,
        ),
        CreateAccountUseCase(accounts, session.repository, userPreferences, analytics, push, session.moshi),
        RegistrationEnabledUseCase(environmentManager), BuildDetailsProvider(context), session.moshi, flags,
    )
    val signIn = SignInWithGoogleViewModel(google, dialogQueue, analytics)

    val pelneFen = PelneFenViewModel(
        BuildDetailsProvider(context), LaunchTrackerImpl(environmentManager, analytics), accounts, userPreferences, developerPreferences,
        analytics, navigator,
    )

    /** Runs the main looper (the view models' coroutines) until [done] holds or five seconds pass. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The age gate answered for an adult, as the welcome flow needs before registering. */
    fun passAgeGate(age: Int = 25) {
        userPreferences.pelneFenCompleted = true
        userPreferences.pelneFenAge = age
    }

    override fun close() {
        FirebaseApp.clearInstancesForTest()
        servers.stop()
        session.close()
    }

    private companion object {
        val REGISTRARS = listOf(
            "com.google.firebase.datatransport.TransportRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar",
            "com.google.firebase.messaging.FirebaseMessagingRegistrar",
        )
    }
}
