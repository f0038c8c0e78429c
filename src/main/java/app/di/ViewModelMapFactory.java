/*
 * Supplies Hilt's view-model factory with one provider per view-model class for the thirty view
 * models this component can build, each keyed by its fully qualified class name. The constructor
 * creates a SwitchingProvider for each id from 0 to 29. getHiltViewModelMap() puts them under
 * their names, and a lookup by Class goes through LazyClassKeyMap to the matching provider.
 * Calling get() on a provider runs the switch, which constructs a new view model from the
 * application component's providers and getters. ViewModelComponentBuilder.build() creates a new
 * instance for each view-model component.
 */
package app.di;

import account.AccountScreenViewModel;

import pelnefen.PelneFenViewModel;

import app.chat.ChatDialogViewModel;
import app.consent.CommunicationPreferencesViewModel;
import app.crisis.CrisisMessageProvider;
import app.crisis.CrisisViewModel;
import app.data.prefs.DeveloperPreferences;
import app.discover.StoreGarlaDorViewModel;
import app.ingameoverlay.InGameOverlayViewModel;
import app.language.DeveloperOptionsViewModel;
import app.lobby.playbutton.PlayButtonViewModel;
import app.lobby.ui.OnboardingViewModel;
import app.lobby.wifi.PreloadViewModel;
import app.markwon.compose.MarkwonViewModel;
import app.naming.QuariLiaViewModel;
import app.news.NewsItemViewModel;
import app.news.NewsScreenViewModel;
import app.session.AuthService;
import app.subscription.ui.CharacterInfoViewModel;
import app.subscription.ui.HorseInfoViewModel;
import app.welcome.RegisterViewModel;

import analytics2.AnalyticsViewModel;

import app.ui.changepassword.ChangePasswordViewModel;

import lobby.changeserver.ChangeServerViewModel;

import com.quadavex.ssom.networking.MoshiProvider;
import com.quadavex.ssom.registration.verify.VerificationViewModel;
import com.quadavex.ssom.registration.verify.VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import dordenix.DordeNixViewModel;


import zenbetor.ui.store.StoreScreenViewModel;

import google.signin.SignInWithGoogleViewModel;

import lobby.discover.LobbyViewModel;
import lobby.settings.ui.SettingsScreenViewModel;

import login.LoginViewModel;

import reviewprompt.FeedbackRequest;
import reviewprompt.FeedbackRequestViewModel;
import reviewprompt.ReviewPromptConfig;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelMapFactory extends ViewModelInjectorBase {
    /**
     * The application component every dependency is read from. SwitchingProvider reaches it both
     * directly and through its factory field, and both paths lead to this same object.
     */
    public final ApplicationComponent singleton;
    /**
     * Each of the thirty provider fields is a raw SwitchingProvider created once per factory.
     * Lookup never uses the field name, only the key the provider is put under and the id that
     * selects the switch case.
     */
    public final SwitchingProvider accountScreenProvider;
    public final SwitchingProvider pelneFenProvider;
    public final SwitchingProvider changePasswordProvider;
    public final SwitchingProvider changeServerProvider;
    public final SwitchingProvider characterInfoProvider;
    public final SwitchingProvider chatDialogProvider;
    public final SwitchingProvider communicationPreferencesProvider;
    public final SwitchingProvider crisisViewModelProvider;
    public final SwitchingProvider developerOptionsProvider;
    public final SwitchingProvider dordeNixProvider;
    public final SwitchingProvider lobbyDiscoverProvider;
    public final SwitchingProvider feedbackRequestProvider;
    public final SwitchingProvider horseInfoProvider;
    public final SwitchingProvider inGameOverlayProvider;
    public final SwitchingProvider lobbyViewModelProvider;
    public final SwitchingProvider analyticsProvider;
    public final SwitchingProvider markwonProvider;
    public final SwitchingProvider loginProvider;
    public final SwitchingProvider quariLiaProvider;
    public final SwitchingProvider newsItemProvider;
    public final SwitchingProvider newsScreenProvider;
    public final SwitchingProvider onboardingProvider;
    public final SwitchingProvider playButtonProvider;
    public final SwitchingProvider preloadProvider;
    public final SwitchingProvider settingsProvider;
    public final SwitchingProvider signInProvider;
    public final SwitchingProvider storeGlobalProvider;
    public final SwitchingProvider storeCategoryProvider;
    public final SwitchingProvider verificationProvider;
    public final SwitchingProvider registerProvider;

    /**
     * Ids are assigned in the same order as the keys in getHiltViewModelMap(), and each id must
     * match the switch case that builds the class stored under that key. For example, id 3 goes to
     * changeServerProvider, which is stored under the ChangeServerViewModel name, and case 3
     * builds ChangeServerViewModel.
     */
    public ViewModelMapFactory(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.accountScreenProvider = new SwitchingProvider(singleton, this, 0);
        this.pelneFenProvider = new SwitchingProvider(singleton, this, 1);
        this.changePasswordProvider = new SwitchingProvider(singleton, this, 2);
        this.changeServerProvider = new SwitchingProvider(singleton, this, 3);
        this.characterInfoProvider = new SwitchingProvider(singleton, this, 4);
        this.chatDialogProvider = new SwitchingProvider(singleton, this, 5);
        this.communicationPreferencesProvider = new SwitchingProvider(singleton, this, 6);
        this.crisisViewModelProvider = new SwitchingProvider(singleton, this, 7);
        this.developerOptionsProvider = new SwitchingProvider(singleton, this, 8);
        this.dordeNixProvider = new SwitchingProvider(singleton, this, 9);
        this.lobbyDiscoverProvider = new SwitchingProvider(singleton, this, 10);
        this.feedbackRequestProvider = new SwitchingProvider(singleton, this, 11);
        this.horseInfoProvider = new SwitchingProvider(singleton, this, 12);
        this.inGameOverlayProvider = new SwitchingProvider(singleton, this, 13);
        this.lobbyViewModelProvider = new SwitchingProvider(singleton, this, 14);
        this.analyticsProvider = new SwitchingProvider(singleton, this, 15);
        this.markwonProvider = new SwitchingProvider(singleton, this, 16);
        this.loginProvider = new SwitchingProvider(singleton, this, 17);
        this.quariLiaProvider = new SwitchingProvider(singleton, this, 18);
        this.newsItemProvider = new SwitchingProvider(singleton, this, 19);
        this.newsScreenProvider = new SwitchingProvider(singleton, this, 20);
        this.onboardingProvider = new SwitchingProvider(singleton, this, 21);
        this.playButtonProvider = new SwitchingProvider(singleton, this, 22);
        this.preloadProvider = new SwitchingProvider(singleton, this, 23);
        this.settingsProvider = new SwitchingProvider(singleton, this, 24);
        this.signInProvider = new SwitchingProvider(singleton, this, 25);
        this.storeGlobalProvider = new SwitchingProvider(singleton, this, 26);
        this.storeCategoryProvider = new SwitchingProvider(singleton, this, 27);
        this.verificationProvider = new SwitchingProvider(singleton, this, 28);
        this.registerProvider = new SwitchingProvider(singleton, this, 29);
    }

    /**
     * Rebuilds the string-keyed map on every call but reuses the same thirty provider objects. The
     * names must stay in step with ActivityInjectorImpl.getViewModelKeys(), which lists the same
     * classes in the same order.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 30 matches the thirty put calls below.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> providers = ImmutableMap.builderWithExpectedSize(30);
        providers.put("account.AccountScreenViewModel", accountScreenProvider);
        providers.put("pelnefen.PelneFenViewModel", pelneFenProvider);
        providers.put("app.ui.changepassword.ChangePasswordViewModel", changePasswordProvider);
        providers.put("lobby.changeserver.ChangeServerViewModel", changeServerProvider);
        providers.put("app.subscription.ui.CharacterInfoViewModel", characterInfoProvider);
        providers.put("app.chat.ChatDialogViewModel", chatDialogProvider);
        providers.put("app.consent.CommunicationPreferencesViewModel", communicationPreferencesProvider);
        providers.put("app.crisis.CrisisViewModel", crisisViewModelProvider);
        providers.put("app.language.DeveloperOptionsViewModel", developerOptionsProvider);
        providers.put("dordenix.DordeNixViewModel", dordeNixProvider);
        providers.put("lobby.discover.LobbyViewModel", lobbyDiscoverProvider);
        providers.put("reviewprompt.FeedbackRequestViewModel", feedbackRequestProvider);
        providers.put("app.subscription.ui.HorseInfoViewModel", horseInfoProvider);
        providers.put("app.ingameoverlay.InGameOverlayViewModel", inGameOverlayProvider);
        providers.put("lobby.LobbyViewModel", lobbyViewModelProvider);
        providers.put("analytics2.AnalyticsViewModel", analyticsProvider);
        providers.put("app.markwon.compose.MarkwonViewModel", markwonProvider);
        providers.put("login.LoginViewModel", loginProvider);
        providers.put("app.naming.QuariLiaViewModel", quariLiaProvider);
        providers.put("app.news.NewsItemViewModel", newsItemProvider);
        providers.put("app.news.NewsScreenViewModel", newsScreenProvider);
        providers.put("app.lobby.ui.OnboardingViewModel", onboardingProvider);
        providers.put("app.lobby.playbutton.PlayButtonViewModel", playButtonProvider);
        providers.put("app.lobby.wifi.PreloadViewModel", preloadProvider);
        providers.put("lobby.settings.ui.SettingsScreenViewModel", settingsProvider);
        providers.put("google.signin.SignInWithGoogleViewModel", signInProvider);
        providers.put("zenbetor.ui.store.StoreScreenViewModel", storeGlobalProvider);
        providers.put("app.discover.StoreGarlaDorViewModel", storeCategoryProvider);
        // The verification entry takes its name from a constant on a separate key class instead of
        // a literal; the view model it stands for is still built by case 28.
        providers.put(VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, verificationProvider);
        providers.put("app.welcome.RegisterViewModel", registerProvider);
        // buildOrThrow() rejects a duplicate name with IllegalArgumentException, so two entries
        // for one class make the whole call fail.
        ImmutableMap<String, javax.inject.Provider<ViewModel>> map = providers.buildOrThrow();
        // A lookup by Class goes through LazyClassKeyMap, which matches the class against these
        // names.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Returns an empty map: none of these thirty view models is created through the assisted path,
     * so every one is served from the provider map above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Builds the view model numbered id each time get() is called. It keeps no instance between
     * calls, so two get() calls return two distinct objects, and any reuse has to come from the
     * caller. The cast to T is unchecked and erased at run time, so a type mismatch would only
     * surface where the caller uses the result.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponent singleton;
        public final ViewModelMapFactory factory;
        /**
         * Fixed at construction; the only values the factory passes are 0 to 29, one per switch
         * case.
         */
        public final int id;

        public SwitchingProvider(ApplicationComponent singleton, ViewModelMapFactory factory, int id) {
            this.singleton = singleton;
            this.factory = factory;
            this.id = id;
        }

        /**
         * Dependencies are fetched from the application component at the moment of the call, in
         * argument order, so the view model gets whatever those providers return then. Helper
         * objects such as DeveloperPreferences, CrisisMessageProvider, FeedbackRequest and
         * ReviewPromptConfig are constructed anew on every call rather than taken from a provider.
         */
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // The authService value is cast to AuthService here and in cases 3, 10, 14,
                    // 21, 24, 26 and 28; an object of any other type would throw
                    // ClassCastException at that call.
                    return (T) new AccountScreenViewModel((AuthService) singleton.authService.get(), singleton.userDataRepository.get(), singleton.environmentManager.get(), singleton.serverDataRepository.get(), singleton.analytics.get(), singleton.navigator.get(), singleton.dialogQueue.get());
                case 1:
                    // DeveloperPreferences is created here around the dataStore provider's value,
                    // as in case 29, so each call makes its own wrapper object.
                    return (T) new PelneFenViewModel(singleton.buildDetailsProvider.get(), singleton.consentRepository.get(), singleton.userDataRepository.get(), singleton.getAppPreferences(), new DeveloperPreferences(singleton.dataStore.get()), singleton.analytics.get(), singleton.navigator.get());
                case 2:
                    return (T) new ChangePasswordViewModel(singleton.userDataRepository.get(), singleton.dialogQueue.get());
                case 3:
                    // MoshiProvider.provide is called with the networkConfig field directly, not
                    // through a provider, and runs again on every call. Case 29 does the same.
                    return (T) new ChangeServerViewModel(singleton.serverDataRepository.get(), (AuthService) singleton.authService.get(), singleton.dialogQueue.get(), MoshiProvider.INSTANCE.provide(singleton.networkConfig), singleton.analytics.get());
                case 4:
                    return (T) new CharacterInfoViewModel(singleton.environmentManager.get());
                case 5:
                    // ChatDialogViewModel takes no constructor arguments, so this case reads
                    // nothing from the application component.
                    return (T) new ChatDialogViewModel();
                case 6:
                    return (T) new CommunicationPreferencesViewModel(singleton.consentRepository.get(), singleton.navigator.get(), singleton.analytics.get());
                case 7:
                    // CrisisMessageProvider receives the resources value read through
                    // factory.singleton, which is the same object as singleton; cases 14 and 22
                    // build it the same way.
                    return (T) new CrisisViewModel(singleton.preferenceDataStore.get(), new CrisisMessageProvider(factory.singleton.resources.get()));
                case 8:
                    return (T) new DeveloperOptionsViewModel(singleton.environmentManager.get());
                case 9:
                    return (T) new DordeNixViewModel(singleton.quadaVexStore.get());
                case 10:
                    // This is lobby.discover.LobbyViewModel, the imported class. Case 14 builds a
                    // different class, lobby.LobbyViewModel, which is why that one is written with
                    // its full name.
                    return (T) new LobbyViewModel(singleton.navigator.get(), singleton.newsRepository.get(), singleton.userDataRepository.get(), (AuthService) singleton.authService.get(), singleton.surveyProvider.get(), singleton.campaignProvider.get(), singleton.analytics.get(), singleton.dialogQueue.get(), singleton.getUserPreferences(), singleton.buildDetailsProvider.get());
                case 11:
                    return (T) new FeedbackRequestViewModel(singleton.preferenceDataStore.get(), singleton.analytics.get(), singleton.zendeskManager.get());
                case 12:
                    return (T) new HorseInfoViewModel(singleton.environmentManager.get());
                case 13:
                    return (T) new InGameOverlayViewModel(singleton.eventBus.get(), singleton.analytics.get());
                case 14:
                    // Eighteen arguments, the most of any case, two of them constructed here.
                    // FeedbackRequest wraps the preference data store and a ReviewPromptConfig
                    // made from the remote configuration, and a new CrisisMessageProvider wraps
                    // the resources.
                    return (T) new lobby.LobbyViewModel((AuthService) singleton.authService.get(), singleton.userDataRepository.get(), singleton.serverDataRepository.get(), singleton.analytics.get(), singleton.consentRepository.get(), singleton.getAppPreferences(), singleton.getUserPreferences(), singleton.getUserUniquePreference(), singleton.gameDataManager.get(), singleton.loginQueueManager.get(), new FeedbackRequest(factory.singleton.preferenceDataStore.get(), new ReviewPromptConfig(factory.singleton.remoteConfiguration.get())), new CrisisMessageProvider(factory.singleton.resources.get()), singleton.dialogQueue.get(), singleton.buildDetailsProvider.get(), singleton.navigator.get(), singleton.simpleEventBus.get(), singleton.firebaseProvider.get(), singleton.eventBus.get());
                case 15:
                    return (T) new AnalyticsViewModel(singleton.analytics.get());
                case 16:
                    return (T) new MarkwonViewModel(singleton.markwon.get());
                case 17:
                    return (T) new LoginViewModel(singleton.navigator.get());
                case 18:
                    return (T) new QuariLiaViewModel(singleton.environmentManager.get());
                case 19:
                    return (T) new NewsItemViewModel(singleton.buildDetailsProvider.get(), singleton.analytics.get());
                case 20:
                    return (T) new NewsScreenViewModel(singleton.newsRepository.get(), singleton.environmentManager.get(), singleton.navigator.get(), singleton.analytics.get());
                case 21:
                    return (T) new OnboardingViewModel(singleton.gameDataManager.get(), (AuthService) singleton.authService.get(), singleton.serverDataRepository.get(), singleton.loginQueueManager.get(), singleton.getUserUniquePreference(), singleton.analytics.get(), singleton.dialogQueue.get(), singleton.navigator.get());
                case 22:
                    // As in case 7, a new CrisisMessageProvider is made on each call rather than
                    // shared.
                    return (T) new PlayButtonViewModel(singleton.gameDataManager.get(), new CrisisMessageProvider(factory.singleton.resources.get()), singleton.loginQueueManager.get(), singleton.serverDataRepository.get());
                case 23:
                    return (T) new PreloadViewModel(singleton.gameDataManager.get(), singleton.gameState.get(), singleton.remoteConfiguration.get(), singleton.environmentManager.get());
                case 24:
                    // Fourteen dependencies. getAppPreferences() is a method call on the
                    // application component, unlike the provider fields around it.
                    return (T) new SettingsScreenViewModel(singleton.environmentManager.get(), singleton.buildDetailsProvider.get(), singleton.navigator.get(), singleton.preferenceDataStore.get(), singleton.getAppPreferences(), singleton.gameDataManager.get(), singleton.themeProvider.get(), singleton.analytics.get(), singleton.patcherNg.get(), (AuthService) singleton.authService.get(), singleton.machineIdProvider.get(), singleton.firebaseProvider.get(), singleton.dialogQueue.get(), singleton.remoteConfiguration.get());
                case 25:
                    return (T) new SignInWithGoogleViewModel(singleton.credentialManager.get(), singleton.dialogQueue.get(), singleton.analytics.get());
                case 26:
                    return (T) new StoreScreenViewModel((AuthService) singleton.authService.get(), singleton.quadaVexStore.get(), singleton.environmentManager.get(), singleton.themeProvider.get(), singleton.userDataRepository.get(), singleton.analytics.get(), singleton.eventBus.get(), singleton.dialogQueue.get(), singleton.navigator.get());
                case 27:
                    return (T) new StoreGarlaDorViewModel(singleton.userDataRepository.get(), singleton.analytics.get(), singleton.dialogQueue.get());
                case 28:
                    return (T) new VerificationViewModel(singleton.registrationRepository.get(), singleton.userDataRepository.get(), (AuthService) singleton.authService.get());
                case 29:
                    // Besides the Moshi call, it creates a new DeveloperPreferences around the
                    // data store, as case 1 does; it takes fourteen arguments in all.
                    return (T) new RegisterViewModel(singleton.themeProvider.get(), singleton.analytics.get(), singleton.getAppPreferences(), singleton.getUserPreferences(), new DeveloperPreferences(singleton.dataStore.get()), singleton.dialogQueue.get(), singleton.userDataRepository.get(), singleton.navigator.get(), singleton.loginAccountUseCase.get(), singleton.createAccountUseCase.get(), singleton.registrationEnabledUseCase.get(), singleton.buildDetailsProvider.get(), MoshiProvider.INSTANCE.provide(singleton.networkConfig), singleton.remoteConfiguration.get());
                default:
                    // An id outside 0 to 29, for example 30, reaches this branch and throws an
                    // AssertionError that carries the id; the constructor only ever passes 0 to
                    // 29.
                    throw new AssertionError(id);
            }
        }
    }

}
