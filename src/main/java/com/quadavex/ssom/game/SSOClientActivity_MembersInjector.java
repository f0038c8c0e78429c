/*
 * Dagger members injector that fills eleven fields of SSOClientActivity from providers. create
 * stores one Provider per dependency. injectMembers asks each provider for a value and hands it to
 * the matching static inject method, which assigns the field directly, so those fields must be
 * visible from this package. The static setters can also set a single field on their own. Several
 * field names differ from the types they hold, so go by the types.
 */
package com.quadavex.ssom.game;

import analytics2.Analytics;

import com.quadavex.ssom.common.navigation.Navigator;
import com.quadavex.ssom.networking.EnvironmentManager;

import patcher.flow.PatcherFlows;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.download.ServerEndpoints;

import app.data.prefs.SessionPreferences;
import app.settings.Switchable;
import app.data.prefs.UserPreferences;

import app.session.MachineIdSource;
import app.session.ServerUrls;

public final class SSOClientActivity_MembersInjector  implements MembersInjector<SSOClientActivity> {
    /**
     * Supplies EnvironmentManager for the environmentManager field.
     */
    private final Provider<EnvironmentManager> environmentManagerProvider;
    private final Provider<SSOVibrationManager> vibrationManagerProvider;
    /**
     * Supplies UserPreferences, which goes to the activity's appPreferences field.
     */
    private final Provider<UserPreferences> appPreferencesProvider;
    /**
     * Supplies SessionPreferences, which goes to the activity's userPreferences field.
     */
    private final Provider<SessionPreferences> userPreferencesProvider;
    /**
     * Supplies Switchable for the userUniquePreference field.
     */
    private final Provider<Switchable> userUniquePreferenceProvider;
    /**
     * Supplies ServerEndpoints for the gamePathsProvider field.
     */
    private final Provider<ServerEndpoints> gamePathsProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Supplies MachineIdSource for the machineIdProvider field.
     */
    private final Provider<MachineIdSource> machineIdProvider;
    /**
     * Supplies ServerUrls for the buildDetailsProvider field.
     */
    private final Provider<ServerUrls> buildDetailsProvider;
    /**
     * Supplies PatcherFlows for the remoteConfiguration field.
     */
    private final Provider<PatcherFlows> remoteConfigurationProvider;

    /**
     * The arguments are positional and bound in declared order, from provider (EnvironmentManager)
     * through provider11 (PatcherFlows); create passes them through in that same order.
     */
    private SSOClientActivity_MembersInjector(Provider<EnvironmentManager> provider, Provider<SSOVibrationManager> provider2, Provider<UserPreferences> provider3, Provider<SessionPreferences> provider4, Provider<Switchable> provider5, Provider<ServerEndpoints> provider6, Provider<Analytics> provider7, Provider<Navigator> provider8, Provider<MachineIdSource> provider9, Provider<ServerUrls> provider10, Provider<PatcherFlows> provider11) {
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

    public static  MembersInjector<SSOClientActivity> create(Provider<EnvironmentManager> provider, Provider<SSOVibrationManager> provider2, Provider<UserPreferences> provider3, Provider<SessionPreferences> provider4, Provider<Switchable> provider5, Provider<ServerEndpoints> provider6, Provider<Analytics> provider7, Provider<Navigator> provider8, Provider<MachineIdSource> provider9, Provider<ServerUrls> provider10, Provider<PatcherFlows> provider11) {
        return new SSOClientActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    public static void injectAnalytics(SSOClientActivity sSOClientActivity, Analytics analytics) {
        sSOClientActivity.analytics = analytics;
    }

    /**
     * The activity's appPreferences field takes a UserPreferences, while userPreferences takes a
     * SessionPreferences.
     */
    public static void injectAppPreferences(SSOClientActivity sSOClientActivity, UserPreferences userPreferencesContract) {
        sSOClientActivity.appPreferences = userPreferencesContract;
    }

    /**
     * The activity field is named buildDetailsProvider but receives a ServerUrls value, not a
     * provider.
     */
    public static void injectBuildDetailsProvider(SSOClientActivity sSOClientActivity, ServerUrls serverUrls) {
        sSOClientActivity.buildDetailsProvider = serverUrls;
    }

    public static void injectEnvironmentManager(SSOClientActivity sSOClientActivity, EnvironmentManager environmentManager) {
        sSOClientActivity.environmentManager = environmentManager;
    }

    /**
     * The gamePathsProvider field receives a ServerEndpoints value.
     */
    public static void injectGamePathsProvider(SSOClientActivity sSOClientActivity, ServerEndpoints serverEndpoints) {
        sSOClientActivity.gamePathsProvider = serverEndpoints;
    }

    public static void injectMachineIdProvider(SSOClientActivity sSOClientActivity, MachineIdSource machineIdSource) {
        sSOClientActivity.machineIdProvider = machineIdSource;
    }

    public static void injectNavigator(SSOClientActivity sSOClientActivity, Navigator navigator) {
        sSOClientActivity.navigator = navigator;
    }

    /**
     * The remoteConfiguration field receives PatcherFlows.
     */
    public static void injectRemoteConfiguration(SSOClientActivity sSOClientActivity, PatcherFlows patcherFlows) {
        sSOClientActivity.remoteConfiguration = patcherFlows;
    }

    public static void injectUserPreferences(SSOClientActivity sSOClientActivity, SessionPreferences sessionPreferencesContract) {
        sSOClientActivity.userPreferences = sessionPreferencesContract;
    }

    public static void injectUserUniquePreference(SSOClientActivity sSOClientActivity, Switchable userUniquePreference) {
        sSOClientActivity.userUniquePreference = userUniquePreference;
    }

    public static void injectVibrationManager(SSOClientActivity sSOClientActivity, SSOVibrationManager sSOVibrationManager) {
        sSOClientActivity.vibrationManager = sSOVibrationManager;
    }

    /**
     * Calls get once per provider, in field order from environmentManager to remoteConfiguration;
     * if a provider throws, the fields before it are already set and the ones after it stay
     * untouched.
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
}
