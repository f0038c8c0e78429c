/*
 * Declares the Dagger component tree that Hilt uses for the app: a singleton root with service and
 * activity-retained children, the retained component parenting the activity and view-model
 * components, activities parenting fragments and views, and fragments parenting
 * views-with-fragment. Each nested builder module links a parent to one child in two ways: it
 * lists the child in its subcomponents attribute, and it binds the child's builder to Hilt's
 * generic builder type so Hilt's component managers can create children without knowing these
 * concrete classes. Android classes are injected through whichever component implements their
 * injector interface, so where an injector appears decides which scopes' bindings that class can
 * see.
 */
package com.quadavex.ssom.application;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.quadavex.ssom.chatdialog.ChatDialogViewModel_HiltModules;
import com.quadavex.ssom.crisiscomms.CrisisCommsViewModel_HiltModules;
import com.quadavex.ssom.devinfo.DeveloperDialog_GeneratedInjector;
import com.quadavex.ssom.environnmentselector.EnvironmentSelectorDialog_GeneratedInjector;
import com.quadavex.ssom.featureflags.FeatureFlagViewModel_HiltModules;
import com.quadavex.ssom.featureflags.FeatureFlagsSelectorDialog_GeneratedInjector;
import com.quadavex.ssom.game.SSOClientActivity_GeneratedInjector;
import com.quadavex.ssom.gamedata.GameDataManagerForegroundService_GeneratedInjector;
import com.quadavex.ssom.gamedata.GameDataModule;
import com.quadavex.ssom.zenbetor.ZenbeTorViewModel_HiltModules;
import com.quadavex.ssom.zenbetor.ZenbeTor_GeneratedInjector;
import com.quadavex.ssom.zenbetor.StarterPackDialog_GeneratedInjector;
import com.quadavex.ssom.lobby.LobbyActivity_GeneratedInjector;
import com.quadavex.ssom.lobby.LobbyModule;
import com.quadavex.ssom.lobby.LobbyViewModel_HiltModules;
import com.quadavex.ssom.login.LoginDialog_GeneratedInjector;
import com.quadavex.ssom.login.LoginModule;
import com.quadavex.ssom.login.LoginQueueForegroundService_GeneratedInjector;
import com.quadavex.ssom.login.LoginViewModel_HiltModules;
import com.quadavex.ssom.notifications.LocalNotificationsModule;
import com.quadavex.ssom.notifications.receiver.BootCompletedReceiver_GeneratedInjector;
import com.quadavex.ssom.notifications.receiver.ShowLocalNotificationReceiver_GeneratedInjector;
import com.quadavex.ssom.prefsdata.PreferencesModule;
import com.quadavex.ssom.registration.RegistrationActivity_GeneratedInjector;
import com.quadavex.ssom.registration.RegistrationViewModel_HiltModules;
import com.quadavex.ssom.reviewprompt.FeedbackModule;
import com.quadavex.ssom.reviewprompt.FeedbackRequestDialog_GeneratedInjector;
import com.quadavex.ssom.reviewprompt.FeedbackRequestViewModel_HiltModules;
import com.quadavex.ssom.settingsdialog.SettingsDialog_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt generated components.
 */
public final class QuadaVexApplicationImpl_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private QuadaVexApplicationImpl_HiltComponents() {
  }

  /**
   * Installed in SingletonC, which makes ServiceC a child of the singleton component; the binding
   * lets a request for ServiceComponentBuilder receive ServiceC's builder.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.ServiceC.class
  )
  abstract static class ServiceCBuilderModule {
    /**
     * A Binds method has no body: Dagger already knows how to make ServiceC.Builder from the
     * subcomponents attribute, and this only exposes it under the generic interface.
     */
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every view-model component is a child of a retained
   * component and can see its bindings, including the view-model keys listed there.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.ViewModelC.class
  )
  abstract static class ViewModelCBuilderModule {
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each ViewC hangs under an activity component and sees
   * activity-scoped bindings.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.ViewC.class
  )
  abstract static class ViewCBuilderModule {
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sees fragment-scoped bindings as well as the
   * activity and retained ones above it.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.ViewWithFragmentC.class
  )
  abstract static class ViewWithFragmentCBuilderModule {
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments resolve their dependencies through the activity component
   * that hosts them.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.FragmentC.class
  )
  abstract static class FragmentCBuilderModule {
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is built from the retained
   * component, which outlives configuration changes in Hilt.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.ActivityC.class
  )
  abstract static class ActivityCBuilderModule {
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component the link between the application root
   * and every activity and view model.
   */
  @Module(
      subcomponents = QuadaVexApplicationImpl_HiltComponents.ActivityRetainedC.class
  )
  abstract static class ActivityRetainedCBuilderModule {
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Root component: the listed feature and platform modules supply application-wide bindings, and
   * the two builder modules at the end add the retained and service children. A module left out of
   * this list leaves its bindings unavailable to every component below, since children only
   * inherit from their parents.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          FeedbackModule.class,
          GameDataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LobbyModule.class,
          LocalNotificationsModule.class,
          LoginModule.class,
          PreferencesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements QuadaVexApplicationImpl_GeneratedInjector,
      BootCompletedReceiver_GeneratedInjector,
      ShowLocalNotificationReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds the view-model instance bindings, which HiltViewModelFactory reaches through
   * ViewModelFactoriesEntryPoint. Each BindsModule here pairs with the KeyModule of the same view
   * model in ActivityRetainedC: the key side records which view models Hilt knows, and this side
   * supplies their instances.
   */
  @Subcomponent(
      modules = {
          ChatDialogViewModel_HiltModules.BindsModule.class,
          CrisisCommsViewModel_HiltModules.BindsModule.class,
          FeatureFlagViewModel_HiltModules.BindsModule.class,
          FeedbackRequestViewModel_HiltModules.BindsModule.class,
          ZenbeTorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LobbyViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder that ViewModelCBuilderModule exposes as ViewModelComponentBuilder; it takes its
    // setters and build method from the inherited Hilt interface, so it declares nothing itself.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own and only inherits bindings from FragmentC and the components above
   * it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules of its own, used for views attached directly to an activity
   * rather than to a fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Retained scope: keeps the view-model key modules and the lifecycle module that the
   * retained-lifecycle entry point exposes, and creates ActivityC and ViewModelC through its two
   * builder modules, so an activity and its view models share one retained parent.
   */
  @Subcomponent(
      modules = {
          ChatDialogViewModel_HiltModules.KeyModule.class,
          CrisisCommsViewModel_HiltModules.KeyModule.class,
          FeatureFlagViewModel_HiltModules.KeyModule.class,
          FeedbackRequestViewModel_HiltModules.KeyModule.class,
          ZenbeTorViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LobbyViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class}
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity scope: SSOClientActivity, LobbyActivity and RegistrationActivity are injected here.
   * The default view-model factory entry points let these activities create view models, and the
   * fragment and view builder entry points let Hilt's managers create FragmentC and ViewC children
   * from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements SSOClientActivity_GeneratedInjector,
      LobbyActivity_GeneratedInjector,
      RegistrationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment scope: the eight injector interfaces listed are served here, so those dialogs see
   * fragment, activity and retained bindings. The view-with-fragment entry point lets views inside
   * these fragments get a ViewWithFragmentC child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DeveloperDialog_GeneratedInjector,
      EnvironmentSelectorDialog_GeneratedInjector,
      FeatureFlagsSelectorDialog_GeneratedInjector,
      ZenbeTor_GeneratedInjector,
      StarterPackDialog_GeneratedInjector,
      LoginDialog_GeneratedInjector,
      FeedbackRequestDialog_GeneratedInjector,
      SettingsDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Service scope hanging directly off the singleton root, so the two foreground services get
   * application-wide bindings but nothing activity-scoped.
   */
  @Subcomponent
  public abstract static class ServiceC implements GameDataManagerForegroundService_GeneratedInjector,
      LoginQueueForegroundService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
