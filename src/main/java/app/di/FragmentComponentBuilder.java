/*
 * Builds fragment components for one activity component. build() returns a new
 * ActivityRetainedInjector over the stored application component and activity component.
 * fragment() returns this without keeping the fragment, so each build depends only on what the
 * constructor stored.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ApplicationComponent singleton;
    public final ActivityInjectorImpl activity;

    public FragmentComponentBuilder(ApplicationComponent singleton, SingletonComponent_Impl component, ActivityInjectorImpl activity) {
        this.singleton = singleton;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new ActivityRetainedInjector(singleton, activity);
    }
}
