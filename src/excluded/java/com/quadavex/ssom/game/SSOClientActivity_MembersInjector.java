package com.quadavex.ssom.game;

import analytics2.Analytics;

import com.quadavex.ssom.common.navigation.Navigator;
import com.quadavex.ssom.networking.EnvironmentManager;

import patcher.flow.PatcherFlows;

import oo.g_2;

import app.download.ServerEndpoints;

import app.settings.SessionPreferencesContract;
import app.settings.Switchable;
import app.settings.UserPreferencesContract;

import app.session.MachineIdSource;
import app.session.ServerUrls;

/**
 * Fills the activity's fields from eleven providers when injectMembers is called.
 */
public final class SSOClientActivity_MembersInjector  implements bo.a_2<SSOClientActivity> {
    private final g_2<EnvironmentManager> environmentManagerProvider;
    private final g_2<SSOVibrationManager> vibrationManagerProvider;
    private final g_2<UserPreferencesContract> appPreferencesProvider;
    private final g_2<SessionPreferencesContract> userPreferencesProvider;
    private final g_2<Switchable> userUniquePreferenceProvider;
    private final g_2<ServerEndpoints> gamePathsProvider;
    private final g_2<Analytics> analyticsProvider;
    private final g_2<Navigator> navigatorProvider;
    private final g_2<MachineIdSource> machineIdProvider;
    private final g_2<ServerUrls> buildDetailsProvider;
    private final g_2<PatcherFlows> remoteConfigurationProvider;

    /**
     * Parameter order fixes which provider feeds which field, so callers must pass them in this
     * order.
     */
    private SSOClientActivity_MembersInjector(g_2<EnvironmentManager> provider, g_2<SSOVibrationManager> provider2, g_2<UserPreferencesContract> provider3, g_2<SessionPreferencesContract> provider4, g_2<Switchable> provider5, g_2<ServerEndpoints> provider6, g_2<Analytics> provider7, g_2<Navigator> provider8, g_2<MachineIdSource> provider9, g_2<ServerUrls> provider10, g_2<PatcherFlows> provider11) {
        this.environmentManagerProvider = provider;
        this.vibrationManagerProvider = provider2;
        this.appPreferencesProvider = provider3;
        this.userPreferencesProvider = provider4;
        this.userUniquePreferenceProvider = provider5;
        this.gamePathsProvider = provider6;
        this.analyticsProvider = provider7;
        this.navigatorProvider = provider8;
        this.machineIdProvider = provider9;
        this.buildDetailsProvider = provider10;
        this.remoteConfigurationProvider = provider11;
    }

    /**
     * Arguments must follow the constructor order; swapping two providers of the same type would
     * go unnoticed.
     */
    public static  bo.a_2<SSOClientActivity> create(g_2<EnvironmentManager> provider, g_2<SSOVibrationManager> provider2, g_2<UserPreferencesContract> provider3, g_2<SessionPreferencesContract> provider4, g_2<Switchable> provider5, g_2<ServerEndpoints> provider6, g_2<Analytics> provider7, g_2<Navigator> provider8, g_2<MachineIdSource> provider9, g_2<ServerUrls> provider10, g_2<PatcherFlows> provider11) {
        return new SSOClientActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Each static setter only assigns one field, with no null check, and can be used without a
     * provider.
     */
    public static void injectAnalytics(SSOClientActivity sSOClientActivity, Analytics analytics) {
        sSOClientActivity.analytics = analytics;
    }

    public static void injectAppPreferences(SSOClientActivity sSOClientActivity, UserPreferencesContract userPreferencesContract) {
        sSOClientActivity.appPreferences = userPreferencesContract;
    }

    public static void injectBuildDetailsProvider(SSOClientActivity sSOClientActivity, ServerUrls serverUrls) {
        sSOClientActivity.buildDetailsProvider = serverUrls;
    }

    public static void injectEnvironmentManager(SSOClientActivity sSOClientActivity, EnvironmentManager environmentManager) {
        sSOClientActivity.environmentManager = environmentManager;
    }

    public static void injectGamePathsProvider(SSOClientActivity sSOClientActivity, ServerEndpoints serverEndpoints) {
        sSOClientActivity.gamePathsProvider = serverEndpoints;
    }

    public static void injectMachineIdProvider(SSOClientActivity sSOClientActivity, MachineIdSource machineIdSource) {
        sSOClientActivity.machineIdProvider = machineIdSource;
    }

    public static void injectNavigator(SSOClientActivity sSOClientActivity, Navigator navigator) {
        sSOClientActivity.navigator = navigator;
    }

    public static void injectRemoteConfiguration(SSOClientActivity sSOClientActivity, PatcherFlows patcherFlows) {
        sSOClientActivity.remoteConfiguration = patcherFlows;
    }

    public static void injectUserPreferences(SSOClientActivity sSOClientActivity, SessionPreferencesContract sessionPreferencesContract) {
        sSOClientActivity.userPreferences = sessionPreferencesContract;
    }

    public static void injectUserUniquePreference(SSOClientActivity sSOClientActivity, Switchable userUniquePreference) {
        sSOClientActivity.userUniquePreference = userUniquePreference;
    }

    public static void injectVibrationManager(SSOClientActivity sSOClientActivity, SSOVibrationManager sSOVibrationManager) {
        sSOClientActivity.vibrationManager = sSOVibrationManager;
    }

    /**
     * Every call fetches a value from each provider once, in this order, and overwrites any
     * earlier values.
     */
    public void injectMembers(SSOClientActivity sSOClientActivity) {
        injectEnvironmentManager(sSOClientActivity, this.environmentManagerProvider.get());
        injectVibrationManager(sSOClientActivity, this.vibrationManagerProvider.get());
        injectAppPreferences(sSOClientActivity, this.appPreferencesProvider.get());
        injectUserPreferences(sSOClientActivity, this.userPreferencesProvider.get());
        injectUserUniquePreference(sSOClientActivity, this.userUniquePreferenceProvider.get());
        injectGamePathsProvider(sSOClientActivity, this.gamePathsProvider.get());
        injectAnalytics(sSOClientActivity, this.analyticsProvider.get());
        injectNavigator(sSOClientActivity, this.navigatorProvider.get());
        injectMachineIdProvider(sSOClientActivity, this.machineIdProvider.get());
        injectBuildDetailsProvider(sSOClientActivity, this.buildDetailsProvider.get());
        injectRemoteConfiguration(sSOClientActivity, this.remoteConfigurationProvider.get());
    }

    /**
     * Bridge for untyped callers; anything that is not an SSOClientActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((SSOClientActivity) obj);
    }
}
