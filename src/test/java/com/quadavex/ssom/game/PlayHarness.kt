package com.quadavex.ssom.game

import analytics2.NoOpAnalytics
import android.app.Activity
import android.app.Application
import android.app.Service
import app.ui.LoginQueueServiceInjector
import com.quadavex.ssom.login.LoginQueueForegroundService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import android.app.NotificationManager
import android.net.ConnectivityManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.download.FuelDownloader
import app.notification.AndroidGameDataNotifier
import app.patch.PatchStore
import app.patcher.CachedManifestWriter
import app.patcher.PatchedManifestWriter
import com.quadavex.ssom.gamedata.GameFilesVerifier
import com.quadavex.ssom.gamedata.GameManifestManagerImpl
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.quadavex.ssom.networking.data.ManifestResponse
import network.NetworkStateMonitor
import patcher.PatchOperationsImpl
import patcher.PatcherPathsImpl
import patcher.StorageSpaceImpl
import patcher.ZipFileHandlerImpl
import patcher.ng.PatcherNg
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.chat.ChatDialogFragment
import app.chat.ChatFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.account.api.AccountRepositoryImpl
import app.crisis.CrisisMessageProvider
import app.data.prefs.OnboardingPreferences
import app.data.prefs.SessionPreferences
import app.data.prefs.UserPreferences
import app.download.DevFilesStorage
import app.download.GameDataManager
import app.download.ServerDataRepositoryImpl
import app.lobby.playbutton.PlayButtonViewModel
import app.remoteconfig.ConfigState
import app.remoteconfig.RemoteConfigFlags
import app.session.BuildDetailsProvider
import app.ui.FingerprintMachineIdProvider
import app.ui.LoginQueueManager
import app.ui.LoginQueueStatusImpl
import app.ui.TestSession
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.standin.StandInServer
import com.quadavex.ssom.standin.engine.EngineStandIn
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment

/**
 * The Play path as the program's graph joins it (ApplicationComponent's providers and
 * ViewModelMapFactory case 22): the session and account layers, the server data repository, the
 * login queue and the Play button's view model, on the stand-in for the game's servers that the
 * app's "local" environment points at. The engine is its stand-in (EngineStandIn).
 */
class PlayHarness : AutoCloseable {
    val session = TestSession()
    val servers = StandInServer().start()
    val context = session.context
    val environmentManager = session.environmentManager.apply {
        updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }
    val accounts = AccountRepositoryImpl(
        environmentManager, context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
    )
    val serverData = ServerDataRepositoryImpl(environmentManager, BuildDetailsProvider(context), session.moshi)
    val loginQueue = LoginQueueManager(accounts, session.repository, LoginQueueStatusImpl())
    private val navigator: Navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, _ -> if (method.returnType == Intent::class.java) Intent(method.name) else method.name } as Navigator
    private val paths = PatcherPathsImpl(context)
    private val operations = PatchOperationsImpl(GameFilesVerifier(), paths, ZipFileHandlerImpl())
    private val manifestAdapter = session.moshi.adapter(ContentManifest::class.java)
    val gameDataManager = GameDataManager(
        GameManifestManagerImpl(
            context.getSharedPreferences("GameDataSharedPreferences", 0), session.moshi, session.moshi.adapter(ManifestResponse::class.java),
        ),
        StorageSpaceImpl(), environmentManager, paths, operations,
        PatchStore(AndroidGameDataNotifier(context, context.getSystemService(NotificationManager::class.java)!!, navigator)),
        FuelDownloader(GameFilesVerifier(), NetworkStateMonitor(context.getSystemService(ConnectivityManager::class.java)!!)),
        PatcherNg(
            WorkManager.getInstance(context.also { WorkManagerTestInitHelper.initializeTestWorkManager(it) }),
            PatchedManifestWriter(paths, manifestAdapter), CachedManifestWriter(paths, manifestAdapter), operations, paths,
            environmentManager, session.moshi,
        ),
        NoOpAnalytics(),
    )
    val playButton = PlayButtonViewModel(gameDataManager, CrisisMessageProvider(context.resources), loginQueue, serverData)

    init {
        EngineStandIn.reset()
        PlayTestApp.injector = ::inject
        PlayTestApp.services = { service ->
            service.loginQueueStatus = loginQueue.loginQueueStatus
            service.queueMonitor = accounts
            service.navigator = navigator
        }
    }

    suspend fun signIn() {
        servers.addAccount("ada@example.org", "saddle-up")
        session.repository.authenticateBasic("ada@example.org", "saddle-up")
    }

    /** The launch intent, with the extras SsoNavigator.getOpenGameIntent gives it (it waits in src/excluded with the lobby). */
    suspend fun openGameIntent(queueToken: String): Intent = Intent(context, SSOClientActivity::class.java).apply {
        putExtra("authdata", session.repository.credentialsFlow.first())
        putExtra("configresponse", serverData.getServerConfig())
        putExtra(SSOClientActivity.EXTRA_LOGIN_QUEUE_TOKEN, queueToken)
        putExtra(SSOClientActivity.EXTRA_ACCESS_TOKEN, session.repository.getAccessToken())
    }

    /** Starts the game activity with the launch intent, once the engine (its stand-in) has started. */
    suspend fun startGame(queueToken: String): SSOClientActivity {
        val activity = Robolectric.buildActivity(SSOClientActivity::class.java, openGameIntent(queueToken)).setup().get()
        while (EngineStandIn.startArguments == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    /** What ActivityInjectorImpl.injectSSOClientActivity sets, from the same kinds of objects. */
    private fun inject(activity: SSOClientActivity) {
        SSOClientActivity_MembersInjector.injectEnvironmentManager(activity, environmentManager)
        SSOClientActivity_MembersInjector.injectVibrationManager(activity, SSOVibrationManagerImpl(context))
        SSOClientActivity_MembersInjector.injectAppPreferences(activity, UserPreferences(session.dataStore))
        SSOClientActivity_MembersInjector.injectUserPreferences(activity, SessionPreferences(session.dataStore))
        SSOClientActivity_MembersInjector.injectUserUniquePreference(activity, OnboardingPreferences(session.dataStore))
        SSOClientActivity_MembersInjector.injectGamePathsProvider(activity, DevFilesStorage(context))
        SSOClientActivity_MembersInjector.injectAnalytics(activity, NoOpAnalytics())
        SSOClientActivity_MembersInjector.injectNavigator(activity, navigator)
        SSOClientActivity_MembersInjector.injectMachineIdProvider(activity, FingerprintMachineIdProvider(context))
        SSOClientActivity_MembersInjector.injectBuildDetailsProvider(activity, BuildDetailsProvider(context))
        SSOClientActivity_MembersInjector.injectRemoteConfiguration(activity, RemoteConfigFlags(session.dataStore, ConfigState()))
    }

    override fun close() {
        PlayTestApp.injector = null
        servers.stop()
        session.close()
    }
}

/**
 * The application's Hilt entry points for the game activity, as app/di's components give them:
 * the retained and activity components, the activity's injector and the default view-model
 * factory (no Hilt view models here, so every view model comes from its own constructor).
 */
class PlayTestApp : Application(), GeneratedComponentManager<Any> {
    private val component = Component()

    override fun generatedComponent(): Any = component

    inner class Component : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, SSOClientActivity_GeneratedInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ChatFragmentInjector, ServiceComponentManager.ServiceComponentBuilderEntryPoint, ServiceComponent,
        LoginQueueServiceInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        private val lifecycle = RetainedLifecycleImpl()

        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = this@Component
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = this@Component
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                override fun build() = throw UnsupportedOperationException("no Hilt view models here")
            })

        override fun injectSSOClientActivity(activity: SSOClientActivity) {
            injector!!(activity)
        }

        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = this@Component
        }

        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = this@Component
        }

        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

        /** What ServiceInjector.injectLoginQueueService sets. */
        override fun injectLoginQueueService(service: LoginQueueForegroundService) {
            services!!(service)
        }

        /** What ActivityRetainedInjector sets on the chat dialog. */
        override fun inject(fragment: ChatDialogFragment) {
            fragment.analytics = NoOpAnalytics()
        }
    }

    companion object {
        var injector: ((SSOClientActivity) -> Unit)? = null
        var services: ((LoginQueueForegroundService) -> Unit)? = null
    }
}
