/*
 * Builds and holds the application's dependency graph as a tree of Hilt components, each a private
 * class with its own builder. SingletonCImpl sits at the root and owns every application-wide
 * provider. ActivityRetainedCImpl, ActivityCImpl, FragmentCImpl, ViewCImpl, ViewWithFragmentCImpl,
 * ViewModelCImpl and ServiceCImpl are children: each builder copies its parents' references into
 * the new child, so any child can reach the singletons. Each provider is a SwitchingProvider whose
 * int id picks a case in a switch, and nearly all singleton providers are wrapped in DoubleCheck
 * so an object is built only on its first get(). Construction starts at builder(), which needs an
 * ApplicationContextModule; injection calls come afterwards.
 */
package com.quadavex.ssom.application;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.quadavex.ssom.chatdialog.ChatDialogViewModel;
import com.quadavex.ssom.chatdialog.ChatDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.crisiscomms.CrisisCommsViewModel;
import com.quadavex.ssom.crisiscomms.CrisisCommsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.devinfo.DeveloperDialog;
import com.quadavex.ssom.devinfo.DeveloperDialog_MembersInjector;
import com.quadavex.ssom.drawables.ThemeProvider;
import com.quadavex.ssom.environnmentselector.EnvironmentSelectorDialog;
import com.quadavex.ssom.environnmentselector.EnvironmentSelectorDialog_MembersInjector;
import com.quadavex.ssom.featureflags.FeatureFlagViewModel;
import com.quadavex.ssom.featureflags.FeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.featureflags.FeatureFlagsSelectorDialog;
import com.quadavex.ssom.firebase.Tracker;
import com.quadavex.ssom.game.SSOClientActivity;
import com.quadavex.ssom.game.SSOClientActivity_MembersInjector;
import com.quadavex.ssom.gamedata.GameDataManager;
import com.quadavex.ssom.gamedata.GameDataManagerForegroundService;
import com.quadavex.ssom.gamedata.GameDataManagerForegroundService_MembersInjector;
import com.quadavex.ssom.gamedata.GameDataModule;
import com.quadavex.ssom.gamedata.GameDataModule_ProvideCoroutineScopeFactory;
import com.quadavex.ssom.gamedata.GameDataModule_ProvideGameDataManagerFactory;
import com.quadavex.ssom.gamedata.GameDataModule_ProvideGameDataNotificationHandlerFactory;
import com.quadavex.ssom.gamedata.GameDataModule_ProvideGameDataPreferencesFactory;
import com.quadavex.ssom.gamedata.GameDataModule_ProvideGameManifestManagerFactory;
import com.quadavex.ssom.gamedata.GameDataModule_ProvidesDiskSpaceUtilFactory;
import com.quadavex.ssom.gamedata.GameDataModule_ProvidesZipFileHandlerFactory;
import com.quadavex.ssom.gamedata.GameDataNotificationHandler;
import com.quadavex.ssom.gamedata.GameManifestManager;
import com.quadavex.ssom.gamedata.patching.DiskSpaceUtil;
import com.quadavex.ssom.gamedata.patching.ZipFileHandler;
import com.quadavex.ssom.zenbetor.ZenbeTor;
import com.quadavex.ssom.zenbetor.ZenbeTorViewModel;
import com.quadavex.ssom.zenbetor.ZenbeTorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.zenbetor.ZenbeTor_MembersInjector;
import com.quadavex.ssom.zenbetor.StarterPackDialog;
import com.quadavex.ssom.zenbetor.StarterPackDialog_MembersInjector;
import com.quadavex.ssom.lobby.LobbyActivity;
import com.quadavex.ssom.lobby.LobbyActivity_MembersInjector;
import com.quadavex.ssom.lobby.LobbyModule;
import com.quadavex.ssom.lobby.LobbyModule_ProvideLobbyMoshiFactory;
import com.quadavex.ssom.lobby.LobbyModule_ProvideNewsJsonAdapterFactory;
import com.quadavex.ssom.lobby.LobbyPlayButtonStateManager;
import com.quadavex.ssom.lobby.LobbyViewModel;
import com.quadavex.ssom.lobby.LobbyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.login.LoginDialog;
import com.quadavex.ssom.login.LoginDialog_MembersInjector;
import com.quadavex.ssom.login.LoginModule;
import com.quadavex.ssom.login.LoginModule_ProvideLoginRepositoryFactory;
import com.quadavex.ssom.login.LoginModule_ProvidesLoginPreferencesFactory;
import com.quadavex.ssom.login.LoginModule_ProvidesLoginQueueStatusFactory;
import com.quadavex.ssom.login.LoginModule_ProvidesMoshiFactory;
import com.quadavex.ssom.login.LoginQueueForegroundService;
import com.quadavex.ssom.login.LoginQueueForegroundService_MembersInjector;
import com.quadavex.ssom.login.LoginQueueManager;
import com.quadavex.ssom.login.LoginQueueStatus;
import com.quadavex.ssom.login.LoginRepository;
import com.quadavex.ssom.login.LoginViewModel;
import com.quadavex.ssom.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.networking.EnvironmentManager;
import com.quadavex.ssom.networking.NetworkingDataProvider;
import com.quadavex.ssom.networking.NetworkingDepedencies;
import com.quadavex.ssom.networking.data.NewsResponse;
import com.quadavex.ssom.newsdata.NewsDataManager;
import com.quadavex.ssom.notifications.LocalNotificationsImpl;
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver;
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver_MembersInjector;
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver;
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver_MembersInjector;
import com.quadavex.ssom.prefsdata.PreferenceDataStore;
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl;
import com.quadavex.ssom.registration.RegistrationActivity;
import com.quadavex.ssom.registration.RegistrationActivity_MembersInjector;
import com.quadavex.ssom.registration.RegistrationViewModel;
import com.quadavex.ssom.registration.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.reviewprompt.FeedbackConfigImpl;
import com.quadavex.ssom.reviewprompt.FeedbackRequest;
import com.quadavex.ssom.reviewprompt.FeedbackRequestDialog;
import com.quadavex.ssom.reviewprompt.FeedbackRequestDialog_MembersInjector;
import com.quadavex.ssom.reviewprompt.FeedbackRequestViewModel;
import com.quadavex.ssom.reviewprompt.FeedbackRequestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quadavex.ssom.reviewprompt.ZendeskManager;
import com.quadavex.ssom.settingsdialog.SettingsDialog;
import com.quadavex.ssom.settingsdialog.SettingsDialog_MembersInjector;
import com.quadavex.ssom.store.QuadaVexStore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Acts only as a namespace for the component classes. The private constructor stops instantiation,
 * so builder() is the only way in.
 */
public final class DaggerQuadaVexApplicationImpl_HiltComponents_SingletonC {
	private DaggerQuadaVexApplicationImpl_HiltComponents_SingletonC() {
	}

	/**
	 * Returns a fresh Builder on every call, so two calls followed by build() yield two
	 * independent graphs, each with its own singletons.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the View for a view component nested under a fragment, keeping the four ancestor
	 * components captured by FragmentCImpl.viewWithFragmentComponentBuilder().
	 */
	private static final class ViewWithFragmentCBuilder implements QuadaVexApplicationImpl_HiltComponents.ViewWithFragmentC.Builder {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		private final FragmentCImpl fragmentCImpl;

		/**
		 * Stays null until view() is called; build() rejects a null value, so view() must be
		 * called before build().
		 */
		private View view;

		private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
				FragmentCImpl fragmentCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
			this.fragmentCImpl = fragmentCImpl;
		}

		@Override
		public ViewWithFragmentCBuilder view(View view) {
			// Preconditions.checkNotNull throws NullPointerException on null, so a bad argument
			// fails here rather than later in build().
			this.view = Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public QuadaVexApplicationImpl_HiltComponents.ViewWithFragmentC build() {
			// checkBuilderRequirement throws IllegalStateException when view() was never called.
			// It applies the same rule for View that ViewCBuilder.build() does.
			Preconditions.checkBuilderRequirement(view, View.class);
			return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
		}
	}

	/**
	 * Declares no injection methods or providers of its own and keeps only its ancestor
	 * references. The View passed in is not stored.
	 */
	private static final class ViewWithFragmentCImpl extends QuadaVexApplicationImpl_HiltComponents.ViewWithFragmentC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		private final FragmentCImpl fragmentCImpl;

		private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

		private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
				FragmentCImpl fragmentCImpl, View viewParam) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
			this.fragmentCImpl = fragmentCImpl;


		}
	}

	/**
	 * Collects the Fragment for a fragment component. The singleton, retained and activity
	 * components come from the ActivityCImpl that created this builder.
	 */
	private static final class FragmentCBuilder implements QuadaVexApplicationImpl_HiltComponents.FragmentC.Builder {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		private Fragment fragment;

		private FragmentCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
		}

		@Override
		public FragmentCBuilder fragment(Fragment fragment) {
			this.fragment = Preconditions.checkNotNull(fragment);
			return this;
		}

		@Override
		public QuadaVexApplicationImpl_HiltComponents.FragmentC build() {
			// Throws IllegalStateException if fragment() was not called first, so an unset builder
			// never produces a component.
			Preconditions.checkBuilderRequirement(fragment, Fragment.class);
			return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
		}
	}

	/**
	 * Injects fields into the app's dialog fragments and can create view-with-fragment
	 * subcomponents. Every dependency it hands out is fetched from SingletonCImpl's providers, so
	 * dialogs share the application-wide instances rather than owning copies.
	 */
	private static final class FragmentCImpl extends QuadaVexApplicationImpl_HiltComponents.FragmentC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		/**
		 * Self reference passed into ViewWithFragmentCBuilder so a nested view component can reach
		 * this fragment component.
		 */
		private final FragmentCImpl fragmentCImpl = this;

		private FragmentCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
				Fragment fragmentParam) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;


		}

		/**
		 * Each public inject method forwards to a private *2 method, which sets fields one at a
		 * time through the matching MembersInjector helper and returns the same instance.
		 */
		@Override
		public void injectDeveloperDialog(DeveloperDialog arg0) {
			injectDeveloperDialog2(arg0);
		}

		@Override
		public void injectEnvironmentSelectorDialog(EnvironmentSelectorDialog arg0) {
			injectEnvironmentSelectorDialog2(arg0);
		}

		@Override
		public void injectZenbeTor(ZenbeTor arg0) {
			injectZenbeTor2(arg0);
		}

		@Override
		public void injectStarterPackDialog(StarterPackDialog arg0) {
			injectStarterPackDialog2(arg0);
		}

		@Override
		public void injectLoginDialog(LoginDialog arg0) {
			injectLoginDialog2(arg0);
		}

		/**
		 * FragmentsFlagsSelectorDialog receives no fields from this component; the call returns
		 * without touching the instance.
		 */
		@Override
		public void injectFeatureFlagsSelectorDialog(FeatureFlagsSelectorDialog arg0) {
		}

		@Override
		public void injectFeedbackRequestDialog(FeedbackRequestDialog arg0) {
			injectFeedbackRequestDialog2(arg0);
		}

		@Override
		public void injectSettingsDialog(SettingsDialog arg0) {
			injectSettingsDialog2(arg0);
		}

		/**
		 * Delegates to the activity component, so a fragment's Hilt view models are built from the
		 * same key set and the same retained component as its activity's.
		 */
		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
				) {
			return activityCImpl.getHiltInternalFactoryFactory();
		}

		/**
		 * Returns a new builder on each call. Each nested view therefore gets its own
		 * ViewWithFragmentCImpl, though all of them share this fragment's ancestors.
		 */
		@Override
		public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
			return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
		}

		/**
		 * The environment manager and preference store are singletons. A DeveloperDialog therefore
		 * observes the same objects that view models and activities receive, and changes made
		 * through them are visible app-wide.
		 */
		private DeveloperDialog injectDeveloperDialog2(DeveloperDialog instance) {
			DeveloperDialog_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			DeveloperDialog_MembersInjector.injectPreferencesDataStore(instance, singletonCImpl.bindPreferenceDataStoreProvider.get());
			return instance;
		}

		private EnvironmentSelectorDialog injectEnvironmentSelectorDialog2(
				EnvironmentSelectorDialog instance) {
			EnvironmentSelectorDialog_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			return instance;
		}

		private ZenbeTor injectZenbeTor2(ZenbeTor instance) {
			// This is the same QuadaVexApplication instance that SettingsDialog and the
			// activities receive.
			ZenbeTor_MembersInjector.injectApp(instance, singletonCImpl.provideQuadaVexApplicationProvider.get());
			// The store comes from the same DoubleCheck provider as ZenbeTorViewModel's store, so
			// the fragment and its view model reach one QuadaVexStore.
			ZenbeTor_MembersInjector.injectQuadaVexStore(instance, singletonCImpl.provideQuadaVexStoreProvider.get());
			ZenbeTor_MembersInjector.injectLoginRepository(instance, singletonCImpl.provideLoginRepositoryProvider.get());
			return instance;
		}

		/**
		 * The first get() on either provider may build that object's whole dependency chain; for
		 * example, the login repository first needs login preferences and the environment manager.
		 */
		private StarterPackDialog injectStarterPackDialog2(StarterPackDialog instance) {
			StarterPackDialog_MembersInjector.injectLoginRepository(instance, singletonCImpl.provideLoginRepositoryProvider.get());
			StarterPackDialog_MembersInjector.injectEventTracker(instance, singletonCImpl.provideTrackerProvider.get());
			return instance;
		}

		/**
		 * Receives the same EnvironmentManager and LoginRepository singletons that LoginViewModel
		 * takes in its constructor.
		 */
		private LoginDialog injectLoginDialog2(LoginDialog instance) {
			LoginDialog_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			LoginDialog_MembersInjector.injectLoginRepository(instance, singletonCImpl.provideLoginRepositoryProvider.get());
			return instance;
		}

		/**
		 * ZendeskManager is a singleton built from the context and the login repository, so the
		 * first injection here may trigger creation of the repository too.
		 */
		private FeedbackRequestDialog injectFeedbackRequestDialog2(
				FeedbackRequestDialog instance) {
			FeedbackRequestDialog_MembersInjector.injectZendeskManager(instance, singletonCImpl.zendeskManagerProvider.get());
			FeedbackRequestDialog_MembersInjector.injectTracker(instance, singletonCImpl.provideTrackerProvider.get());
			return instance;
		}

		/**
		 * The application object comes from provideQuadaVexApplicationProvider, which wraps the
		 * Application from ApplicationContextModule, not the raw Application itself.
		 */
		private SettingsDialog injectSettingsDialog2(SettingsDialog instance) {
			SettingsDialog_MembersInjector.injectQuadaVexApplication(instance, singletonCImpl.provideQuadaVexApplicationProvider.get());
			SettingsDialog_MembersInjector.injectEnvironment(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			return instance;
		}
	}

	/**
	 * Gathers the SavedStateHandle and ViewModelLifecycle needed to build a ViewModelCImpl.
	 * ActivityCImpl creates a new builder each time a view model factory or builder is requested.
	 */
	private static final class ViewModelCBuilder implements QuadaVexApplicationImpl_HiltComponents.ViewModelC.Builder {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private SavedStateHandle savedStateHandle;

		private ViewModelLifecycle viewModelLifecycle;

		private ViewModelCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
		}

		@Override
		public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
			this.savedStateHandle = Preconditions.checkNotNull(handle);
			return this;
		}

		@Override
		public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
			this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
			return this;
		}

		/**
		 * Both inputs are mandatory: build() throws IllegalStateException naming whichever of
		 * SavedStateHandle or ViewModelLifecycle was left unset, checking SavedStateHandle first.
		 */
		@Override
		public QuadaVexApplicationImpl_HiltComponents.ViewModelC build() {
			Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
			Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
			return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
		}
	}

	/**
	 * Serves the map of view model providers that DefaultViewModelFactories uses. One instance
	 * exists per view model component, and its providers are not DoubleCheck-wrapped, so each
	 * get() constructs a new view model.
	 */
	private static final class ViewModelCImpl extends QuadaVexApplicationImpl_HiltComponents.ViewModelC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ViewModelCImpl viewModelCImpl = this;

		/**
		 * Assigned only in initialize(), which the constructor calls. They are null until then, so
		 * getHiltViewModelMap() must not run before construction ends.
		 */
		private Provider<ChatDialogViewModel> chatDialogViewModelProvider;

		private Provider<CrisisCommsViewModel> crisisCommsViewModelProvider;

		private Provider<FeatureFlagViewModel> featureFlagViewModelProvider;

		private Provider<FeedbackRequestViewModel> feedbackRequestViewModelProvider;

		private Provider<ZenbeTorViewModel> zenbeTorViewModelProvider;

		private Provider<LobbyViewModel> lobbyViewModelProvider;

		private Provider<LoginViewModel> loginViewModelProvider;

		private Provider<RegistrationViewModel> registrationViewModelProvider;

		private ViewModelCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
				ViewModelLifecycle viewModelLifecycleParam) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;

			// The two parameters go to initialize(), but none of the SwitchingProvider cases below
			// reads them.
			initialize(savedStateHandleParam, viewModelLifecycleParam);

		}

		/**
		 * Builds a new LobbyPlayButtonStateManager on every call, unlike the singleton-backed
		 * dependencies. Each LobbyViewModel therefore gets its own manager wrapping the shared
		 * EnvironmentManager.
		 */
		private LobbyPlayButtonStateManager lobbyPlayButtonStateManager() {
			return new LobbyPlayButtonStateManager(singletonCImpl.provideEnvironmentManagerProvider.get());
		}

		/**
		 * Also unscoped: every call makes a new FeedbackRequest with a new FeedbackConfigImpl,
		 * while the PreferenceDataStore inside it is the app-wide singleton.
		 */
		private FeedbackRequest feedbackRequest() {
			return new FeedbackRequest(singletonCImpl.bindPreferenceDataStoreProvider.get(), new FeedbackConfigImpl());
		}

		/**
		 * Ids 0 to 7 tie each field to a case in SwitchingProvider.get(). An id used here without
		 * a matching case makes get() throw AssertionError.
		 */
		@SuppressWarnings("unchecked")
		private void initialize(final SavedStateHandle savedStateHandleParam,
				final ViewModelLifecycle viewModelLifecycleParam) {
			this.chatDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
			this.crisisCommsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
			this.featureFlagViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
			this.feedbackRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
			this.zenbeTorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
			this.lobbyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
			this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
			this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
		}

		/**
		 * Keys are fully qualified class names paired with their providers; 8 is only a size hint
		 * for MapBuilder. A view model added here also needs its key in
		 * ActivityCImpl.getViewModelKeys(), because the factory uses that set to decide which
		 * classes it builds through this map.
		 */
		@Override
		public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
			return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(8).put("com.quadavex.ssom.chatdialog.ChatDialogViewModel", ((Provider) chatDialogViewModelProvider)).put("com.quadavex.ssom.crisiscomms.CrisisCommsViewModel", ((Provider) crisisCommsViewModelProvider)).put("com.quadavex.ssom.featureflags.FeatureFlagViewModel", ((Provider) featureFlagViewModelProvider)).put("com.quadavex.ssom.reviewprompt.FeedbackRequestViewModel", ((Provider) feedbackRequestViewModelProvider)).put("com.quadavex.ssom.zenbetor.ZenbeTorViewModel", ((Provider) zenbeTorViewModelProvider)).put("com.quadavex.ssom.lobby.LobbyViewModel", ((Provider) lobbyViewModelProvider)).put("com.quadavex.ssom.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.quadavex.ssom.registration.RegistrationViewModel", ((Provider) registrationViewModelProvider)).build();
		}

		/**
		 * One class serves every view model type. The id fixes which constructor runs, and the
		 * unchecked cast to T is sound only because initialize() stores each id in a field of the
		 * matching type.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final SingletonCImpl singletonCImpl;

			private final ActivityRetainedCImpl activityRetainedCImpl;

			private final ViewModelCImpl viewModelCImpl;

			private final int id;

			SwitchingProvider(SingletonCImpl singletonCImpl,
					ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
					int id) {
				this.singletonCImpl = singletonCImpl;
				this.activityRetainedCImpl = activityRetainedCImpl;
				this.viewModelCImpl = viewModelCImpl;
				this.id = id;
			}

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// No caching happens at this level: two get() calls with id 5 build two
				// LobbyViewModel objects, each with its own state manager and FeedbackRequest.
				switch (id) {
					case 0:
					// ChatDialogViewModel takes no constructor arguments, so nothing from the
					// singleton graph is resolved for id 0.
					return (T) new ChatDialogViewModel();

					case 1:
					// Resources come from a singleton provider created from the application
					// context, so all CrisisCommsViewModel instances share one Resources object.
					return (T) new CrisisCommsViewModel(singletonCImpl.provideResourcesProvider.get(), singletonCImpl.bindPreferenceDataStoreProvider.get());

					case 2:
					return (T) new FeatureFlagViewModel(singletonCImpl.bindPreferenceDataStoreProvider.get());

					case 3:
					return (T) new FeedbackRequestViewModel(singletonCImpl.bindPreferenceDataStoreProvider.get());

					case 4:
					return (T) new ZenbeTorViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.provideQuadaVexStoreProvider.get());

					case 5:
					// Eleven arguments in constructor order. All except the state manager and
					// feedback request come from singleton providers. The first LobbyViewModel
					// created may therefore trigger construction of the game data manager, the
					// news data manager and their dependency chains.
					return (T) new LobbyViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.bindPreferenceDataStoreProvider.get(), singletonCImpl.provideQuadaVexStoreProvider.get(), singletonCImpl.provideLobbyMoshiProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.loginQueueManagerProvider.get(), viewModelCImpl.lobbyPlayButtonStateManager(), singletonCImpl.provideGameDataManagerProvider.get(), singletonCImpl.newsDataManagerProvider.get(), viewModelCImpl.feedbackRequest(), singletonCImpl.themeProvider.get());

					case 6:
					return (T) new LoginViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.provideTrackerProvider.get());

					case 7:
					// The first and third arguments come from the same DoubleCheck provider, so
					// both receive the same LoginRepository instance.
					return (T) new RegistrationViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideTrackerProvider.get());

					// Reached only for an id outside 0 to 7; AssertionError carries the bad id as
					// its message.
					default:
					throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * Collects the Activity for an activity component; the retained component passed in comes from
	 * the ActivityRetainedCImpl that created this builder.
	 */
	private static final class ActivityCBuilder implements QuadaVexApplicationImpl_HiltComponents.ActivityC.Builder {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private Activity activity;

		private ActivityCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
		}

		@Override
		public ActivityCBuilder activity(Activity activity) {
			this.activity = Preconditions.checkNotNull(activity);
			return this;
		}

		@Override
		public QuadaVexApplicationImpl_HiltComponents.ActivityC build() {
			// Throws IllegalStateException when activity() was skipped, matching the other
			// builders' required-input checks.
			Preconditions.checkBuilderRequirement(activity, Activity.class);
			return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
		}
	}

	/**
	 * Injects the activities, supplies the view model factory, and creates fragment and view
	 * subcomponents. It stores no activity-scoped providers, so everything it injects is an
	 * application singleton.
	 */
	private static final class ActivityCImpl extends QuadaVexApplicationImpl_HiltComponents.ActivityC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl = this;

		private ActivityCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;


		}

		@Override
		public void injectSSOClientActivity(SSOClientActivity arg0) {
			injectSSOClientActivity2(arg0);
		}

		@Override
		public void injectLobbyActivity(LobbyActivity arg0) {
			injectLobbyActivity2(arg0);
		}

		@Override
		public void injectRegistrationActivity(RegistrationActivity arg0) {
			injectRegistrationActivity2(arg0);
		}

		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
				) {
			// Each call pairs the current key set with a new ViewModelCBuilder bound to this
			// activity's retained component. View models built through it can depend only on
			// singleton bindings and their own SavedStateHandle and lifecycle.
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
		}

		@Override
		public Set<String> getViewModelKeys() {
			// Must stay in step with ViewModelCImpl.getHiltViewModelMap(): the set names which
			// view models Hilt builds, and the map supplies their providers, so a class in the set
			// but missing from the map has no provider to run.
			return SetBuilder.<String>newSetBuilder(8).add(ChatDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CrisisCommsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeatureFlagViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackRequestViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ZenbeTorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LobbyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
		}

		/**
		 * Returns a new builder per call; callers must still set both required inputs before
		 * build().
		 */
		@Override
		public ViewModelComponentBuilder getViewModelComponentBuilder() {
			return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
		}

		@Override
		public FragmentComponentBuilder fragmentComponentBuilder() {
			// Passes this activity component as the fragment's parent, so fragments created in
			// this activity reach the same retained component.
			return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
		}

		@Override
		public ViewComponentBuilder viewComponentBuilder() {
			// Used for views attached directly to the activity; views inside a fragment go through
			// FragmentCImpl.viewWithFragmentComponentBuilder() instead.
			return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
		}

		private SSOClientActivity injectSSOClientActivity2(SSOClientActivity instance) {
			// Both dependencies are singletons, so the activity sees the same application wrapper
			// and environment manager as dialogs and services.
			SSOClientActivity_MembersInjector.injectApp(instance, singletonCImpl.provideQuadaVexApplicationProvider.get());
			SSOClientActivity_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			return instance;
		}

		/**
		 * Five fields are set in this order; each get() builds its singleton the first time. A
		 * LobbyActivity injected before any other consumer creates, for example, the login
		 * repository, the tracker and the Zendesk manager here.
		 */
		private LobbyActivity injectLobbyActivity2(LobbyActivity instance) {
			LobbyActivity_MembersInjector.injectLoginRepository(instance, singletonCImpl.provideLoginRepositoryProvider.get());
			LobbyActivity_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			LobbyActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.provideTrackerProvider.get());
			LobbyActivity_MembersInjector.injectZendeskManager(instance, singletonCImpl.zendeskManagerProvider.get());
			LobbyActivity_MembersInjector.injectThemeProvider(instance, singletonCImpl.themeProvider.get());
			return instance;
		}

		/**
		 * Shares the tracker singleton with LoginViewModel and RegistrationViewModel, so events
		 * from the activity and its view model go through one Tracker.
		 */
		private RegistrationActivity injectRegistrationActivity2(RegistrationActivity instance) {
			RegistrationActivity_MembersInjector.injectApp(instance, singletonCImpl.provideQuadaVexApplicationProvider.get());
			RegistrationActivity_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			RegistrationActivity_MembersInjector.injectEventTracker(instance, singletonCImpl.provideTrackerProvider.get());
			return instance;
		}
	}

	/**
	 * Collects the View for a view component directly under an activity, with no fragment in
	 * between.
	 */
	private static final class ViewCBuilder implements QuadaVexApplicationImpl_HiltComponents.ViewC.Builder {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		private View view;

		private ViewCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
		}

		@Override
		public ViewCBuilder view(View view) {
			this.view = Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public QuadaVexApplicationImpl_HiltComponents.ViewC build() {
			// Throws IllegalStateException if view() was never called.
			Preconditions.checkBuilderRequirement(view, View.class);
			return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
		}
	}

	/**
	 * Like ViewWithFragmentCImpl, it declares no injection methods and keeps only ancestor
	 * references. The View argument is not stored.
	 */
	private static final class ViewCImpl extends QuadaVexApplicationImpl_HiltComponents.ViewC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		private final ViewCImpl viewCImpl = this;

		private ViewCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
				View viewParam) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;


		}
	}

	/**
	 * Needs no inputs; each build() creates a new retained component tied to the shared singleton
	 * component.
	 */
	private static final class ActivityRetainedCBuilder implements QuadaVexApplicationImpl_HiltComponents.ActivityRetainedC.Builder {
		private final SingletonCImpl singletonCImpl;

		private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
			this.singletonCImpl = singletonCImpl;
		}

		@Override
		public QuadaVexApplicationImpl_HiltComponents.ActivityRetainedC build() {
			return new ActivityRetainedCImpl(singletonCImpl);
		}
	}

	/**
	 * Sits between the singleton and activity components. Its only binding is its
	 * ActivityRetainedLifecycle, which is cached per retained component rather than per
	 * application.
	 */
	private static final class ActivityRetainedCImpl extends QuadaVexApplicationImpl_HiltComponents.ActivityRetainedC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl = this;

		private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

		private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
			this.singletonCImpl = singletonCImpl;

			initialize();

		}

		@SuppressWarnings("unchecked")
		private void initialize() {
			// DoubleCheck makes get() return one lifecycle object per ActivityRetainedCImpl,
			// created lazily on first request.
			this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
		}

		@Override
		public ActivityComponentBuilder activityComponentBuilder() {
			return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
		}

		/**
		 * Repeated calls on one retained component return the same lifecycle; a different retained
		 * component gets its own.
		 */
		@Override
		public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
			return provideActivityRetainedLifecycleProvider.get();
		}

		/**
		 * Has only id 0; any other id throws AssertionError.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final SingletonCImpl singletonCImpl;

			private final ActivityRetainedCImpl activityRetainedCImpl;

			private final int id;

			SwitchingProvider(SingletonCImpl singletonCImpl,
					ActivityRetainedCImpl activityRetainedCImpl, int id) {
				this.singletonCImpl = singletonCImpl;
				this.activityRetainedCImpl = activityRetainedCImpl;
				this.id = id;
			}

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				switch (id) {
					case 0:
					return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

					default:
					throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * Collects the Service for a service component; build() throws IllegalStateException if
	 * service() was not called.
	 */
	private static final class ServiceCBuilder implements QuadaVexApplicationImpl_HiltComponents.ServiceC.Builder {
		private final SingletonCImpl singletonCImpl;

		private Service service;

		private ServiceCBuilder(SingletonCImpl singletonCImpl) {
			this.singletonCImpl = singletonCImpl;
		}

		@Override
		public ServiceCBuilder service(Service service) {
			this.service = Preconditions.checkNotNull(service);
			return this;
		}

		@Override
		public QuadaVexApplicationImpl_HiltComponents.ServiceC build() {
			Preconditions.checkBuilderRequirement(service, Service.class);
			return new ServiceCImpl(singletonCImpl, service);
		}
	}

	/**
	 * Injects the two foreground services. The Service passed in is not stored, and every field
	 * value comes from singleton providers.
	 */
	private static final class ServiceCImpl extends QuadaVexApplicationImpl_HiltComponents.ServiceC {
		private final SingletonCImpl singletonCImpl;

		private final ServiceCImpl serviceCImpl = this;

		private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
			this.singletonCImpl = singletonCImpl;


		}

		@Override
		public void injectGameDataManagerForegroundService(GameDataManagerForegroundService arg0) {
			injectGameDataManagerForegroundService2(arg0);
		}

		@Override
		public void injectLoginQueueForegroundService(LoginQueueForegroundService arg0) {
			injectLoginQueueForegroundService2(arg0);
		}

		/**
		 * The notification handler is an application singleton, so the service and
		 * GameDataManager, which receives the same handler, share one instance.
		 */
		private GameDataManagerForegroundService injectGameDataManagerForegroundService2(
				GameDataManagerForegroundService instance) {
			GameDataManagerForegroundService_MembersInjector.injectGameDataNotificationHandler(instance, singletonCImpl.provideGameDataNotificationHandlerProvider.get());
			return instance;
		}

		/**
		 * LoginQueueManager is built from the same LoginQueueStatus singleton, so the service and
		 * the queue manager observe one shared status object.
		 */
		private LoginQueueForegroundService injectLoginQueueForegroundService2(
				LoginQueueForegroundService instance) {
			LoginQueueForegroundService_MembersInjector.injectEnvironmentManager(instance, singletonCImpl.provideEnvironmentManagerProvider.get());
			LoginQueueForegroundService_MembersInjector.injectLoginQueueStatus(instance, singletonCImpl.providesLoginQueueStatusProvider.get());
			LoginQueueForegroundService_MembersInjector.injectRepository(instance, singletonCImpl.provideLoginRepositoryProvider.get());
			return instance;
		}
	}

	/**
	 * Root component: holds the module instances, builds every application-wide provider, and
	 * injects the application and broadcast receivers. Children reach the graph through this
	 * object's fields, so every singleton exists at most once per SingletonCImpl.
	 */
	private static final class SingletonCImpl extends QuadaVexApplicationImpl_HiltComponents.SingletonC {
		/**
		 * Module instances that the SwitchingProvider cases read at get() time. They are final and
		 * set in the constructor before initialize(), so no case can see them null.
		 */
		private final ApplicationContextModule applicationContextModule;

		private final ApplicationModule applicationModule;

		private final LoginModule loginModule;

		private final LobbyModule lobbyModule;

		private final GameDataModule gameDataModule;

		private final SingletonCImpl singletonCImpl = this;

		/**
		 * Each provider below is assigned once in initialize(). Each DoubleCheck-wrapped one
		 * lazily creates and then caches a single instance, with locking so concurrent first calls
		 * still share one object.
		 */
		private Provider<SharedPreferences> provideEnvironmentPreferencesProvider;

		private Provider<QuadaVexApplication> provideQuadaVexApplicationProvider;

		private Provider<NetworkingDataProvider> provideNetworkDataProvider;

		private Provider<ConnectivityManager> provideConnectivityManagerProvider;

		private Provider<NetworkingDepedencies> provideNetworkingDependenciesProvider;

		private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

		private Provider<SharedPreferences> provideTrackingPreferencesProvider;

		private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

		private Provider<Tracker> provideTrackerProvider;

		private Provider<CoroutineScope> provideMainScopeProvider;

		private Provider<SharedPreferences> provideStorePreferencesProvider;

		private Provider<QuadaVexStore> provideQuadaVexStoreProvider;

		private Provider<SharedPreferences> providesLoginPreferencesProvider;

		private Provider<LoginRepository> provideLoginRepositoryProvider;

		/**
		 * Not wrapped by itself, so a direct get() would construct a new PreferenceDataStoreImpl.
		 * In the code shown it is read only through bindPreferenceDataStoreProvider.
		 */
		private Provider<PreferenceDataStoreImpl> preferenceDataStoreImplProvider;

		/**
		 * Binds the PreferenceDataStore interface to the implementation via the raw cast below,
		 * caching one instance that view models, dialogs, notifications and the news manager all
		 * share.
		 */
		private Provider<PreferenceDataStore> bindPreferenceDataStoreProvider;

		private Provider<ZendeskManager> zendeskManagerProvider;

		private Provider<ThemeProvider> themeProvider;

		private Provider<Resources> provideResourcesProvider;

		/**
		 * Built from LobbyModule and used by the lobby view model and the news JSON adapter. It is
		 * a different provider, and so a different instance, from providesMoshiProvider.
		 */
		private Provider<Moshi> provideLobbyMoshiProvider;

		private Provider<LoginQueueStatus> providesLoginQueueStatusProvider;

		private Provider<LoginQueueManager> loginQueueManagerProvider;

		private Provider<SharedPreferences> provideGameDataPreferencesProvider;

		/**
		 * Supplied by LoginModule (case 24) but consumed by GameManifestManager (case 22), so
		 * manifest parsing uses the login module's Moshi configuration.
		 */
		private Provider<Moshi> providesMoshiProvider;

		private Provider<GameManifestManager> provideGameManifestManagerProvider;

		private Provider<DiskSpaceUtil> providesDiskSpaceUtilProvider;

		private Provider<ZipFileHandler> providesZipFileHandlerProvider;

		private Provider<GameDataNotificationHandler> provideGameDataNotificationHandlerProvider;

		private Provider<CoroutineScope> provideCoroutineScopeProvider;

		private Provider<GameDataManager> provideGameDataManagerProvider;

		private Provider<JsonAdapter<NewsResponse>> provideNewsJsonAdapterProvider;

		private Provider<NewsDataManager> newsDataManagerProvider;

		/**
		 * Module fields must be assigned before initialize() because the providers it creates read
		 * them later; the assignment order among the five fields does not matter.
		 */
		private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
				ApplicationModule applicationModuleParam, GameDataModule gameDataModuleParam,
				LobbyModule lobbyModuleParam, LoginModule loginModuleParam) {
			this.applicationModule = applicationModuleParam;
			this.applicationContextModule = applicationContextModuleParam;
			this.loginModule = loginModuleParam;
			this.lobbyModule = lobbyModuleParam;
			this.gameDataModule = gameDataModuleParam;
			// Only providers are created here. No object is built until a caller first calls
			// get(), which happens after construction returns.
			initialize(applicationContextModuleParam, applicationModuleParam, gameDataModuleParam, lobbyModuleParam, loginModuleParam);

		}

		/**
		 * Unscoped: every call creates a new LocalNotificationsImpl, so the application and both
		 * receivers each get a distinct object. They still share the environment manager and
		 * preference store singletons.
		 */
		private LocalNotificationsImpl localNotificationsImpl() {
			return new LocalNotificationsImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideEnvironmentManagerProvider.get(), bindPreferenceDataStoreProvider.get());
		}

		/**
		 * Assignment order differs from id order, and that is fine because each SwitchingProvider
		 * reads sibling fields only inside get(). What must hold is that every field is assigned
		 * before the first get() on any of them.
		 */
		@SuppressWarnings("unchecked")
		private void initialize(final ApplicationContextModule applicationContextModuleParam,
				final ApplicationModule applicationModuleParam,
				final GameDataModule gameDataModuleParam, final LobbyModule lobbyModuleParam,
				final LoginModule loginModuleParam) {
			// Worked example of the lazy chain: the first provideEnvironmentManagerProvider.get()
			// runs case 0, which in turn calls get() on ids 1, 2 (which needs id 3) and 4 (which
			// needs id 5). Each result is cached, so later requests for those objects reuse them.
			this.provideEnvironmentPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 1));
			this.provideQuadaVexApplicationProvider = DoubleCheck.provider(new SwitchingProvider<QuadaVexApplication>(singletonCImpl, 3));
			this.provideNetworkDataProvider = DoubleCheck.provider(new SwitchingProvider<NetworkingDataProvider>(singletonCImpl, 2));
			this.provideConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonCImpl, 5));
			this.provideNetworkingDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<NetworkingDepedencies>(singletonCImpl, 4));
			this.provideEnvironmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentManager>(singletonCImpl, 0));
			this.provideTrackingPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 7));
			this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 8));
			this.provideTrackerProvider = DoubleCheck.provider(new SwitchingProvider<Tracker>(singletonCImpl, 6));
			this.provideMainScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 9));
			this.provideStorePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 11));
			this.provideQuadaVexStoreProvider = DoubleCheck.provider(new SwitchingProvider<QuadaVexStore>(singletonCImpl, 10));
			this.providesLoginPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 13));
			this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 12));
			this.preferenceDataStoreImplProvider = new SwitchingProvider<PreferenceDataStoreImpl>(singletonCImpl, 14);
			// Wrapping the unscoped implementation provider in DoubleCheck makes the interface
			// binding a singleton even though id 14 alone is not.
			this.bindPreferenceDataStoreProvider = DoubleCheck.provider((Provider) preferenceDataStoreImplProvider);
			this.zendeskManagerProvider = DoubleCheck.provider(new SwitchingProvider<ZendeskManager>(singletonCImpl, 15));
			this.themeProvider = DoubleCheck.provider(new SwitchingProvider<ThemeProvider>(singletonCImpl, 16));
			this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(singletonCImpl, 17));
			this.provideLobbyMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 18));
			this.providesLoginQueueStatusProvider = DoubleCheck.provider(new SwitchingProvider<LoginQueueStatus>(singletonCImpl, 20));
			this.loginQueueManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoginQueueManager>(singletonCImpl, 19));
			this.provideGameDataPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 23));
			this.providesMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 24));
			this.provideGameManifestManagerProvider = DoubleCheck.provider(new SwitchingProvider<GameManifestManager>(singletonCImpl, 22));
			this.providesDiskSpaceUtilProvider = DoubleCheck.provider(new SwitchingProvider<DiskSpaceUtil>(singletonCImpl, 25));
			this.providesZipFileHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ZipFileHandler>(singletonCImpl, 26));
			this.provideGameDataNotificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<GameDataNotificationHandler>(singletonCImpl, 27));
			this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 28));
			this.provideGameDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<GameDataManager>(singletonCImpl, 21));
			this.provideNewsJsonAdapterProvider = DoubleCheck.provider(new SwitchingProvider<JsonAdapter<NewsResponse>>(singletonCImpl, 30));
			this.newsDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<NewsDataManager>(singletonCImpl, 29));
		}

		/**
		 * Called with the running application object; its fields are filled by
		 * injectQuadaVexApplicationImpl2 below.
		 */
		@Override
		public void injectQuadaVexApplicationImpl(QuadaVexApplicationImpl quadaVexApplication) {
			injectQuadaVexApplicationImpl2(quadaVexApplication);
		}

		@Override
		public void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver) {
			injectBootCompletedReceiver2(bootCompletedReceiver);
		}

		@Override
		public void injectShowLocalNotificationReceiver(
				ShowLocalNotificationReceiver showLocalNotificationReceiver) {
			injectShowLocalNotificationReceiver2(showLocalNotificationReceiver);
		}

		/**
		 * Nothing contributes to this Hilt flag set, so an empty immutable set is returned on
		 * every call.
		 */
		@Override
		public Set<Boolean> getDisableFragmentGetContextFix() {
			return Collections.emptySet();
		}

		/**
		 * Each call returns a new builder; every resulting retained component shares this
		 * singleton component.
		 */
		@Override
		public ActivityRetainedComponentBuilder retainedComponentBuilder() {
			return new ActivityRetainedCBuilder(singletonCImpl);
		}

		@Override
		public ServiceComponentBuilder serviceComponentBuilder() {
			return new ServiceCBuilder(singletonCImpl);
		}

		/**
		 * Seven fields are set in order, and each singleton get() may build a chain on first use.
		 * For example, injectQuadaVexStore needs the application wrapper, environment manager,
		 * store preferences and main scope, and most of those are already cached by the first
		 * three calls.
		 */
		private QuadaVexApplicationImpl injectQuadaVexApplicationImpl2(
				QuadaVexApplicationImpl instance) {
			QuadaVexApplicationImpl_MembersInjector.injectEnvironmentManager(instance, provideEnvironmentManagerProvider.get());
			QuadaVexApplicationImpl_MembersInjector.injectEventTracker(instance, provideTrackerProvider.get());
			QuadaVexApplicationImpl_MembersInjector.injectAppScope(instance, provideMainScopeProvider.get());
			QuadaVexApplicationImpl_MembersInjector.injectQuadaVexStore(instance, provideQuadaVexStoreProvider.get());
			QuadaVexApplicationImpl_MembersInjector.injectLoginRepository(instance, provideLoginRepositoryProvider.get());
			QuadaVexApplicationImpl_MembersInjector.injectLocalNotifications(instance, localNotificationsImpl());
			QuadaVexApplicationImpl_MembersInjector.injectZendeskManager(instance, zendeskManagerProvider.get());
			return instance;
		}

		/**
		 * The receiver gets its own new LocalNotificationsImpl from localNotificationsImpl(), not
		 * the application's instance.
		 */
		private BootCompletedReceiver injectBootCompletedReceiver2(
				BootCompletedReceiver instance) {
			BootCompletedReceiver_MembersInjector.injectLocalNotifications(instance, localNotificationsImpl());
			return instance;
		}

		private ShowLocalNotificationReceiver injectShowLocalNotificationReceiver2(
				ShowLocalNotificationReceiver instance) {
			// As with BootCompletedReceiver, each injection creates a separate
			// LocalNotificationsImpl.
			ShowLocalNotificationReceiver_MembersInjector.injectLocalNotifications(instance, localNotificationsImpl());
			return instance;
		}

		/**
		 * Builds every singleton binding by id. It holds only the component reference, so each
		 * case reads its dependencies through the component's fields, which keeps DoubleCheck
		 * caching in force for nested dependencies.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final SingletonCImpl singletonCImpl;

			private final int id;

			SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
				this.singletonCImpl = singletonCImpl;
				this.id = id;
			}

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// The ids run from 0 to 30. A new binding needs a fresh id, a case here and a
				// field wrapped in initialize(); otherwise get() ends in the default
				// AssertionError.
				switch (id) {
					case 0:
					// com.quadavex.ssom.application.ApplicationModule_ProvideEnvironmentManagerFactory 
					return (T) ApplicationModule_ProvideEnvironmentManagerFactory.provideEnvironmentManager(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEnvironmentPreferencesProvider.get(), singletonCImpl.provideNetworkDataProvider.get(), singletonCImpl.provideNetworkingDependenciesProvider.get());

					// Environment preferences depend only on the context, so this case triggers no
					// other provider.
					case 1:
					// com.quadavex.ssom.application.ApplicationModule_ProvideEnvironmentPreferencesFactory 
					return (T) ApplicationModule_ProvideEnvironmentPreferencesFactory.provideEnvironmentPreferences(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					// Requests the application wrapper through its provider, so creating the
					// network data provider also creates and caches id 3 if it does not exist yet.
					case 2:
					// com.quadavex.ssom.application.ApplicationModule_ProvideNetworkDataProviderFactory 
					return (T) ApplicationModule_ProvideNetworkDataProviderFactory.provideNetworkDataProvider(singletonCImpl.applicationModule, singletonCImpl.provideQuadaVexApplicationProvider.get());

					// Wraps the Application from ApplicationContextModule via ApplicationModule.
					// Every consumer of QuadaVexApplication, including activities and dialogs,
					// ends up with this one cached result.
					case 3:
					// com.quadavex.ssom.application.ApplicationModule_ProvideQuadaVexApplicationFactory 
					return (T) ApplicationModule_ProvideQuadaVexApplicationFactory.provideQuadaVexApplication(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

					// Pulls the connectivity manager from id 5, so both are created together on
					// first use.
					case 4:
					// com.quadavex.ssom.application.ApplicationModule_ProvideNetworkingDependenciesFactory 
					return (T) ApplicationModule_ProvideNetworkingDependenciesFactory.provideNetworkingDependencies(singletonCImpl.applicationModule, singletonCImpl.provideConnectivityManagerProvider.get());

					case 5:
					// com.quadavex.ssom.application.ApplicationModule_ProvideConnectivityManagerFactory 
					return (T) ApplicationModule_ProvideConnectivityManagerFactory.provideConnectivityManager(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					// Needs tracking preferences (id 7) and FirebaseAnalytics (id 8), both
					// resolved and cached before ApplicationModule builds the Tracker.
					case 6:
					// com.quadavex.ssom.application.ApplicationModule_ProvideTrackerFactory 
					return (T) ApplicationModule_ProvideTrackerFactory.provideTracker(singletonCImpl.applicationModule, singletonCImpl.provideTrackingPreferencesProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get());

					case 7:
					// com.quadavex.ssom.application.ApplicationModule_ProvideTrackingPreferencesFactory 
					return (T) ApplicationModule_ProvideTrackingPreferencesFactory.provideTrackingPreferences(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 8:
					// com.quadavex.ssom.application.ApplicationModule_ProvideFirebaseAnalyticsFactory 
					return (T) ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					// Takes no other dependency; the resulting scope is shared by the store and
					// the application object.
					case 9:
					// com.quadavex.ssom.application.ApplicationModule_ProvideMainScopeFactory 
					return (T) ApplicationModule_ProvideMainScopeFactory.provideMainScope(singletonCImpl.applicationModule);

					// The store draws on four other singletons, so the first get() may create up
					// to the application wrapper, environment manager chain, store preferences and
					// main scope.
					case 10:
					// com.quadavex.ssom.application.ApplicationModule_ProvideQuadaVexStoreFactory 
					return (T) ApplicationModule_ProvideQuadaVexStoreFactory.provideQuadaVexStore(singletonCImpl.applicationModule, singletonCImpl.provideQuadaVexApplicationProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.provideStorePreferencesProvider.get(), singletonCImpl.provideMainScopeProvider.get());

					case 11:
					// com.quadavex.ssom.application.ApplicationModule_ProvideStorePreferencesFactory 
					return (T) ApplicationModule_ProvideStorePreferencesFactory.provideStorePreferences(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					// LoginModule builds the repository from login preferences (id 13), the
					// environment manager (id 0) and the context. Zendesk, queue management,
					// services and several view models all share this one instance.
					case 12:
					// com.quadavex.ssom.login.LoginModule_ProvideLoginRepositoryFactory 
					return (T) LoginModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.loginModule, singletonCImpl.providesLoginPreferencesProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 13:
					// com.quadavex.ssom.login.LoginModule_ProvidesLoginPreferencesFactory 
					return (T) LoginModule_ProvidesLoginPreferencesFactory.providesLoginPreferences(singletonCImpl.loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					// Constructs the implementation directly with the Application; one instance
					// survives only because bindPreferenceDataStoreProvider caches it.
					case 14:
					// com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl 
					return (T) new PreferenceDataStoreImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

					// Needs the login repository, so building ZendeskManager may create the
					// repository chain first.
					case 15:
					// com.quadavex.ssom.reviewprompt.ZendeskManager 
					return (T) new ZendeskManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoginRepositoryProvider.get());

					// No dependencies; the ThemeProvider cached by themeProvider is shared by
					// LobbyActivity and LobbyViewModel.
					case 16:
					// com.quadavex.ssom.drawables.ThemeProvider 
					return (T) new ThemeProvider();

					case 17:
					// com.quadavex.ssom.application.ApplicationModule_ProvideResourcesFactory 
					return (T) ApplicationModule_ProvideResourcesFactory.provideResources(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 18:
					// com.quadavex.ssom.lobby.LobbyModule_ProvideLobbyMoshiFactory 
					return (T) LobbyModule_ProvideLobbyMoshiFactory.provideLobbyMoshi(singletonCImpl.lobbyModule);

					// Constructed directly with the repository, the environment manager and the
					// LoginQueueStatus from id 20, which LoginQueueForegroundService also
					// receives.
					case 19:
					// com.quadavex.ssom.login.LoginQueueManager 
					return (T) new LoginQueueManager(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.providesLoginQueueStatusProvider.get());

					case 20:
					// com.quadavex.ssom.login.LoginModule_ProvidesLoginQueueStatusFactory 
					return (T) LoginModule_ProvidesLoginQueueStatusFactory.providesLoginQueueStatus(singletonCImpl.loginModule);

					// The largest chain: one first get() may build the manifest manager with its
					// preferences and Moshi, the disk space and zip helpers, tracker, environment
					// manager, notification handler and coroutine scope. It then passes them all
					// to GameDataModule.
					case 21:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvideGameDataManagerFactory 
					return (T) GameDataModule_ProvideGameDataManagerFactory.provideGameDataManager(singletonCImpl.gameDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameManifestManagerProvider.get(), singletonCImpl.providesDiskSpaceUtilProvider.get(), singletonCImpl.providesZipFileHandlerProvider.get(), singletonCImpl.provideTrackerProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get(), singletonCImpl.provideGameDataNotificationHandlerProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get());

					// Combines GameDataModule's preferences with the Moshi from LoginModule (id
					// 24), not the lobby Moshi.
					case 22:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvideGameManifestManagerFactory 
					return (T) GameDataModule_ProvideGameManifestManagerFactory.provideGameManifestManager(singletonCImpl.gameDataModule, singletonCImpl.provideGameDataPreferencesProvider.get(), singletonCImpl.providesMoshiProvider.get());

					case 23:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvideGameDataPreferencesFactory 
					return (T) GameDataModule_ProvideGameDataPreferencesFactory.provideGameDataPreferences(singletonCImpl.gameDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 24:
					// com.quadavex.ssom.login.LoginModule_ProvidesMoshiFactory 
					return (T) LoginModule_ProvidesMoshiFactory.providesMoshi(singletonCImpl.loginModule);

					case 25:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvidesDiskSpaceUtilFactory 
					return (T) GameDataModule_ProvidesDiskSpaceUtilFactory.providesDiskSpaceUtil(singletonCImpl.gameDataModule);

					case 26:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvidesZipFileHandlerFactory 
					return (T) GameDataModule_ProvidesZipFileHandlerFactory.providesZipFileHandler(singletonCImpl.gameDataModule);

					case 27:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvideGameDataNotificationHandlerFactory 
					return (T) GameDataModule_ProvideGameDataNotificationHandlerFactory.provideGameDataNotificationHandler(singletonCImpl.gameDataModule);

					// A coroutine scope from GameDataModule, separate from the main scope of id 9;
					// only GameDataManager receives it here.
					case 28:
					// com.quadavex.ssom.gamedata.GameDataModule_ProvideCoroutineScopeFactory 
					return (T) GameDataModule_ProvideCoroutineScopeFactory.provideCoroutineScope(singletonCImpl.gameDataModule);

					// Uses the shared preference store, the news adapter from id 30 and the
					// environment manager; LobbyViewModel gets this one cached manager.
					case 29:
					// com.quadavex.ssom.newsdata.NewsDataManager 
					return (T) new NewsDataManager(singletonCImpl.bindPreferenceDataStoreProvider.get(), singletonCImpl.provideNewsJsonAdapterProvider.get(), singletonCImpl.provideEnvironmentManagerProvider.get());

					// Builds the adapter from the lobby Moshi (id 18), so building news support
					// also creates that Moshi if needed.
					case 30:
					// com.quadavex.ssom.lobby.LobbyModule_ProvideNewsJsonAdapterFactory 
					return (T) LobbyModule_ProvideNewsJsonAdapterFactory.provideNewsJsonAdapter(singletonCImpl.lobbyModule, singletonCImpl.provideLobbyMoshiProvider.get());

					// Reached only for an id with no case; AssertionError carries the id as its
					// message.
					default:
					throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * Collects module instances for the root component. Only ApplicationContextModule is required;
	 * the other four are created with no-argument constructors when not supplied.
	 */
	public static final class Builder {
		private ApplicationContextModule applicationContextModule;

		private ApplicationModule applicationModule;

		private GameDataModule gameDataModule;

		private LobbyModule lobbyModule;

		private LoginModule loginModule;

		private Builder() {
		}

		/**
		 * Needs a non-null module; null throws NullPointerException immediately. Omitting this
		 * call entirely fails later in build().
		 */
		public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
			this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
			return this;
		}

		public Builder applicationModule(ApplicationModule applicationModule) {
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}

		/**
		 * Setters may be called in any order, and a second call replaces the earlier module.
		 */
		public Builder gameDataModule(GameDataModule gameDataModule) {
			this.gameDataModule = Preconditions.checkNotNull(gameDataModule);
			return this;
		}

		/**
		 * The argument is checked for null and then dropped; no field stores it and the component
		 * never uses it.
		 */
		@Deprecated
		public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
				HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
			Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
			return this;
		}

		/**
		 * Same as the other deprecated setter: the module is null-checked and then discarded.
		 */
		@Deprecated
		public Builder hiltWrapper_WorkerFactoryModule(
				HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
			Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
			return this;
		}

		public Builder lobbyModule(LobbyModule lobbyModule) {
			this.lobbyModule = Preconditions.checkNotNull(lobbyModule);
			return this;
		}

		public Builder loginModule(LoginModule loginModule) {
			this.loginModule = Preconditions.checkNotNull(loginModule);
			return this;
		}

		/**
		 * Each call creates a new SingletonCImpl, so a builder used twice yields two graphs with
		 * separate singletons. Defaults created here are kept in the builder's fields, though, so
		 * both graphs share those module objects.
		 */
		public QuadaVexApplicationImpl_HiltComponents.SingletonC build() {
			// The application context module has no default; leaving it unset throws
			// IllegalStateException here before any component exists.
			Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
			// Defaults are created only for null fields, so modules passed through the setters are
			// kept as given.
			if (applicationModule == null) {
				this.applicationModule = new ApplicationModule();
			}
			if (gameDataModule == null) {
				this.gameDataModule = new GameDataModule();
			}
			if (lobbyModule == null) {
				this.lobbyModule = new LobbyModule();
			}
			if (loginModule == null) {
				this.loginModule = new LoginModule();
			}
			// The argument order here follows the SingletonCImpl constructor, which differs from
			// the field declaration order.
			return new SingletonCImpl(applicationContextModule, applicationModule, gameDataModule, lobbyModule, loginModule);
		}
	}
}
