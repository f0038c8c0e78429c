/*
 * Serves as the activity-level component. It fills the injected fields of three activity types
 * from the application component. It also hands out the builders through which view models and
 * fragments get their own components. It holds the application component and the retained
 * component it was built from, and passes both unchanged to every builder it creates. Each
 * instance comes from ComponentPair.build(), and every factory or builder method here returns a
 * new object rather than a cached one.
 */
package app.di;

import com.quadavex.ssom.game.SSOClientActivity;
import com.quadavex.ssom.game.SSOClientActivity_MembersInjector;
import com.quadavex.ssom.lobby.LobbyActivity;
import com.quadavex.ssom.registration.verify.VerificationActivity;
import com.quadavex.ssom.registration.verify.VerificationActivity_MembersInjector;
import com.quadavex.ssom.registration.verify.VerificationViewModel_HiltModules;
import com.quadavex.ssom.registration.verify.VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityInjectorImpl extends ActivityInjectorBase {
    /**
     * Refers to this same instance; fragmentComponentBuilder() passes it on so fragment components
     * can forward view-model factory calls back here.
     */
    public final ActivityInjectorImpl injector = this;
    public final ApplicationComponent singleton;
    public final SingletonComponent_Impl component;

    public ActivityInjectorImpl(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.component = component;
    }

    /**
     * Assembles Hilt's internal view-model factory from two parts built fresh on each call: the
     * class keys from getViewModelKeys() and a new ViewModelComponentBuilder over the same two
     * components. ActivityRetainedInjector forwards its own call here, so fragments get the same
     * key list.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singleton, component);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
    }

    /**
     * Lists, by fully qualified class name, the view models Hilt's factory may create here. The 29
     * literal names appear in the same order as the keys ViewModelMapFactory.getHiltViewModelMap()
     * binds to providers, so a class added or renamed in one list needs the same change in the
     * other.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size of 30 equals the number of put calls below, so the builder is sized
        // once.
        ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builderWithExpectedSize(30);
        // Every literal entry gets this one TRUE value; the names carry the information.
        Boolean present = Boolean.TRUE;
        keys.put("account.AccountScreenViewModel", present);
        keys.put("pelnefen.PelneFenViewModel", present);
        keys.put("app.ui.changepassword.ChangePasswordViewModel", present);
        keys.put("lobby.changeserver.ChangeServerViewModel", present);
        keys.put("app.subscription.ui.CharacterInfoViewModel", present);
        keys.put("app.chat.ChatDialogViewModel", present);
        keys.put("app.consent.CommunicationPreferencesViewModel", present);
        keys.put("app.crisis.CrisisViewModel", present);
        keys.put("app.language.DeveloperOptionsViewModel", present);
        keys.put("dordenix.DordeNixViewModel", present);
        keys.put("lobby.discover.LobbyViewModel", present);
        keys.put("reviewprompt.FeedbackRequestViewModel", present);
        keys.put("app.subscription.ui.HorseInfoViewModel", present);
        keys.put("app.ingameoverlay.InGameOverlayViewModel", present);
        keys.put("lobby.LobbyViewModel", present);
        keys.put("analytics2.AnalyticsViewModel", present);
        keys.put("app.markwon.compose.MarkwonViewModel", present);
        keys.put("login.LoginViewModel", present);
        keys.put("app.naming.QuariLiaViewModel", present);
        keys.put("app.news.NewsItemViewModel", present);
        keys.put("app.news.NewsScreenViewModel", present);
        keys.put("app.lobby.ui.OnboardingViewModel", present);
        keys.put("app.lobby.playbutton.PlayButtonViewModel", present);
        keys.put("app.lobby.wifi.PreloadViewModel", present);
        keys.put("lobby.settings.ui.SettingsScreenViewModel", present);
        keys.put("google.signin.SignInWithGoogleViewModel", present);
        keys.put("zenbetor.ui.store.StoreScreenViewModel", present);
        keys.put("app.discover.StoreGarlaDorViewModel", present);
        // This entry's name and value both come from the verification view model's key module,
        // instead of a literal name and the shared TRUE.
        keys.put(VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                VerificationViewModel_HiltModules.KeyModule.provide());
        keys.put("app.welcome.RegisterViewModel", present);
        // buildOrThrow() throws IllegalArgumentException if any name was put twice, so a
        // duplicated line fails the whole call instead of replacing an entry.
        ImmutableMap<String, Boolean> map = keys.buildOrThrow();
        // LazyClassKeyMap presents the string-keyed map as a Class-keyed one and matches a Class
        // against these names when it is looked up.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Assigns five fields directly, each from a provider on the application component, in the
     * order shown.
     */
    @Override
    public void injectLobbyActivity(LobbyActivity loginPlaceholder) {
        loginPlaceholder.analytics = singleton.analytics.get();
        loginPlaceholder.billingApi = singleton.quadaVexStore.get();
        loginPlaceholder.navigator = singleton.navigator.get();
        loginPlaceholder.remoteConfiguration = singleton.remoteConfiguration.get();
        loginPlaceholder.credentialManager = singleton.credentialManager.get();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder(singleton, component);
    }

    /**
     * Passes this instance as the activity, so the fragment component it builds can forward
     * view-model factory calls here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(singleton, component, injector);
    }

    /**
     * Sets eleven members through the activity's members-injector helper, one call per member.
     * Three of the values come from getter methods on the application component rather than from
     * its provider fields.
     */
    @Override
    public void injectSSOClientActivity(SSOClientActivity ssoClientActivity) {
        SSOClientActivity_MembersInjector.injectEnvironmentManager(ssoClientActivity, singleton.environmentManager.get());
        SSOClientActivity_MembersInjector.injectVibrationManager(ssoClientActivity, singleton.vibrationManager.get());
        SSOClientActivity_MembersInjector.injectAppPreferences(ssoClientActivity, singleton.getAppPreferences());
        SSOClientActivity_MembersInjector.injectUserPreferences(ssoClientActivity, singleton.getUserPreferences());
        SSOClientActivity_MembersInjector.injectUserUniquePreference(ssoClientActivity, singleton.getUserUniquePreference());
        SSOClientActivity_MembersInjector.injectGamePathsProvider(ssoClientActivity, singleton.gamePathsProvider.get());
        SSOClientActivity_MembersInjector.injectAnalytics(ssoClientActivity, singleton.analytics.get());
        SSOClientActivity_MembersInjector.injectNavigator(ssoClientActivity, singleton.navigator.get());
        SSOClientActivity_MembersInjector.injectMachineIdProvider(ssoClientActivity, singleton.machineIdProvider.get());
        SSOClientActivity_MembersInjector.injectBuildDetailsProvider(ssoClientActivity, singleton.buildDetailsProvider.get());
        SSOClientActivity_MembersInjector.injectRemoteConfiguration(ssoClientActivity, singleton.remoteConfiguration.get());
    }

    /**
     * Sets only the navigator and analytics members, both from application component providers.
     */
    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
        VerificationActivity_MembersInjector.injectNavigator(verificationActivity, singleton.navigator.get());
        VerificationActivity_MembersInjector.injectAnalytics(verificationActivity, singleton.analytics.get());
    }
}
