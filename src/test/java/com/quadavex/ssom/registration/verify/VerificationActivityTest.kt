package com.quadavex.ssom.registration.verify

import analytics2.NoOpAnalytics
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import android.view.View
import android.view.ViewGroup
import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import app.ui.TestSession
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.standin.StandInServer
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.ComposeScreen

/**
 * The email verification link as the program opens it: VerificationActivity with the link's
 * verify_code, its view model from the Hilt factory (ViewModelMapFactory case 28) over the account
 * repository and the session, on the stand-in for the game's servers (the app's "local" environment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VerifyTestApp::class)
class VerificationActivityTest {
    private val session = TestSession()
    private val servers = StandInServer().start()
    private val environmentManager = session.environmentManager.apply {
        updateLocalEnvironment(servers.patchingUrl, servers.appieUrl, servers.apiUrl, servers.launcherConfigUrl)
    }
    private val accounts = AccountRepositoryImpl(
        environmentManager, session.context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
    )
    private val navigator: Navigator = java.lang.reflect.Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java),
    ) { _, method, _ -> if (method.returnType == Intent::class.java) Intent(method.name) else method.name } as Navigator

    init {
        VerifyTestApp.viewModel = { VerificationViewModel(VerificationDeepLinkParser(), accounts, session.repository) }
        VerifyTestApp.injector = { activity ->
            VerificationActivity_MembersInjector.injectNavigator(activity, navigator)
            VerificationActivity_MembersInjector.injectAnalytics(activity, NoOpAnalytics())
        }
    }

    @After fun stop() {
        servers.stop()
        session.close()
    }

    private fun open(code: String): VerificationActivity {
        val link = Uri.parse("https://www.game.example/verify?verify_code=$code&accepted_terms=true")
        val intent = Intent(RuntimeEnvironment.getApplication(), VerificationActivity::class.java).setData(link)
        return Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the main looper until [condition] holds: the request is answered, and the buttons'
     * events cutter lets a tap through after 300 ms (its delay runs on real time).
     */
    private fun until(activity: Activity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "The screen shows ${ComposeScreen.texts(activity)}" }
            Thread.sleep(20)
            ComposeScreen.idle()
        }
    }

    private fun waitFor(activity: Activity, text: String): List<String> {
        until(activity) { text in ComposeScreen.texts(activity) }
        return ComposeScreen.texts(activity)
    }

    private fun tap(activity: Activity, label: String) {
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOf(node) + node.children.flatMap { all(it) }
        val nodes = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        val at = nodes.indexOfFirst { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        nodes.subList(0, at + 1).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        until(activity) { activity.isFinishing }
    }

    @Test
    fun theLinkFromTheMailVerifiesTheAccountAndContinueOpensTheLobby() {
        servers.addAccount("ada@example.org", "saddle-up")
        val activity = open(servers.verificationToken("ada@example.org")!!)

        val texts = waitFor(activity, "Your account is verified!")
        assertTrue(texts.containsAll(listOf("ada@example.org", "Star Rider membership", "Chat with friends")))
        assertEquals(null, servers.verificationToken("ada@example.org"))

        tap(activity, "Continue")
        assertEquals("getStartOrResumeLobbyIntent", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkWithAnUnknownCodeShowsTheErrorAndCancelGoesBack() {
        servers.addAccount("ada@example.org", "saddle-up")
        val activity = open("not-a-code")

        assertTrue("Cancel" in waitFor(activity, "Something went wrong. Please try again."))
        tap(activity, "Cancel")
        assertTrue(activity.isFinishing)
    }
}

/**
 * The application's Hilt entry points for the verification activity, as app/di's components give
 * them: the retained and activity components, ActivityInjectorImpl.injectVerificationActivity, and
 * the view-model keys and map of ActivityInjectorImpl / ViewModelMapFactory for the verification key.
 */
class VerifyTestApp : Application(), GeneratedComponentManager<Any> {
    private val component = Component()

    override fun generatedComponent(): Any = component

    inner class Component : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, VerificationActivity_GeneratedInjector,
        ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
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
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                LazyClassKeyMap.of(mapOf(
                    VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to
                        VerificationViewModel_HiltModules.KeyModule.provide(),
                )),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: SavedStateHandle) = this
                    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                    override fun build(): ViewModelComponent = this@Component
                },
            )

        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(mapOf(
            VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider<ViewModel> { viewModel!!() },
        ))

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

        override fun injectVerificationActivity(verificationActivity: VerificationActivity) {
            injector!!(verificationActivity)
        }
    }

    companion object {
        var injector: ((VerificationActivity) -> Unit)? = null
        var viewModel: (() -> VerificationViewModel)? = null
    }
}
