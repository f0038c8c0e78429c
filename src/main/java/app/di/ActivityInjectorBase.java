/*
 * Declares, as one abstract type, every interface the activity-level component has to satisfy: the
 * activity component marker, member-injection interfaces for activities, Hilt's view-model factory
 * entry points and the fragment-builder entry point. ActivityInjectorImpl extends it and
 * implements each method, so any interface added here must also be implemented there.
 */
package app.di;

import lobby.LobbyComponentInjector;

import com.quadavex.ssom.game.SSOClientActivity_GeneratedInjector;
import com.quadavex.ssom.registration.verify.VerificationActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjectorBase implements
        ActivityComponent,
        SSOClientActivity_GeneratedInjector,
        LobbyComponentInjector,
        VerificationActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
