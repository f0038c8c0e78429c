package app.di;

import com.quadavex.ssom.game.SSOClientActivity;
import com.quadavex.ssom.game.SSOClientActivity_MembersInjector;
import com.quadavex.ssom.lobby.LobbyActivity;
import com.quadavex.ssom.registration.verify.VerificationActivity;
import com.quadavex.ssom.registration.verify.VerificationActivity_MembersInjector;
import com.quadavex.ssom.registration.verify.VerificationViewModel_HiltModules;
import com.quadavex.ssom.registration.verify.VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import account.s0_2;

import sh.j0_2;

/**
 * Activity-level injector. Every dependency is read from the shared application component, and
 * nothing is stored here beyond the two components.
 */
public final class ActivityInjectorImpl extends ActivityInjectorBase {
    public final ActivityInjectorImpl injector = this;
    public final ApplicationComponent singleton;
    public final SingletonComponent_Impl component;

    public ActivityInjectorImpl(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.component = component;
    }

    @Override
    public jo.c_2 a() {
        // The key set and a new builder are made on every call. Nothing is cached between calls.
        oo.e_2 viewModelKeys = b();
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singleton, component);
        return new jo.c_2(viewModelKeys, viewModelComponentBuilder);
    }

    @Override
    public oo.e_2 b() {
        // 30 is the number of keys added below. Adding or removing a view model means changing
        // this count, the keys in ViewModelMapFactory.a and the case list in its
        // SwitchingProvider.
        s0_2.b(30, "expectedSize");
        sh.v_2.a_2 keys = new sh.v_2.a_2<>(30);
        Boolean present = Boolean.TRUE;
        // These keys must match the keys in ViewModelMapFactory.a one for one. A key listed here
        // without a provider there, or the reverse, leaves the two maps out of step.
        keys.b("em.n0", present);
        keys.b("gm.z0", present);
        keys.b("im.o", present);
        keys.b("jm.a0", present);
        keys.b("fm.g1", present);
        keys.b("hk.j", present);
        keys.b("wm.o", present);
        keys.b("jl.b", present);
        keys.b("km.k", present);
        keys.b("xm.h", present);
        keys.b("mm.l0", present);
        keys.b("sn.v", present);
        keys.b("fm.l1", present);
        keys.b("wl.l", present);
        keys.b("zl.z1", present);
        keys.b("kk.m", present);
        keys.b("fl.k", present);
        keys.b("om.b", present);
        keys.b("pm.d", present);
        keys.b("rm.m", present);
        keys.b("rm.b0", present);
        keys.b("sm.f0", present);
        keys.b("um.b", present);
        keys.b("tm.p", present);
        keys.b("vm.f0", present);
        keys.b("en.d", present);
        keys.b("yl.x0", present);
        keys.b("ul.e0", present);
        // This is the only entry whose value is not TRUE. It stores what the verification key
        // module provides, under its generated key name.
        keys.b(VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                VerificationViewModel_HiltModules.KeyModule.provide());
        keys.b("an.t0", present);
        j0_2 map = keys.a(true);
        return new oo.e_2<>(map);
    }

    @Override
    public void injectLobbyActivity(LobbyActivity loginPlaceholder) {
        // The lobby screen is filled only from application-level providers. No activity-scoped
        // object is created for it.
        loginPlaceholder.lobbyViewModelOwner = singleton.analytics.get();
        loginPlaceholder.updateChecker = singleton.quadaVexStore.get();
        loginPlaceholder.navigator = singleton.navigator.get();
        loginPlaceholder.remoteConfiguration = singleton.remoteConfiguration.get();
        loginPlaceholder.credentialManager = singleton.credentialManager.get();
    }

    @Override
    public ViewModelComponentBuilder d() {
        return new ViewModelComponentBuilder(singleton, component);
    }

    @Override
    public FragmentComponentBuilder e() {
        // Passes this injector on, so fragment injection can reach the activity level.
        return new FragmentComponentBuilder(singleton, component, injector);
    }

    @Override
    public void injectSSOClientActivity(SSOClientActivity ssoClientActivity) {
        // The three preference values come from getter methods rather than providers, unlike every
        // other field set here.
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

    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
        // The verification screen receives only the navigator and analytics. Its view model comes
        // through the map factory instead.
        VerificationActivity_MembersInjector.injectNavigator(verificationActivity, singleton.navigator.get());
        VerificationActivity_MembersInjector.injectAnalytics(verificationActivity, singleton.analytics.get());
    }
}
