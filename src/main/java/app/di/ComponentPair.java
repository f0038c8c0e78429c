/*
 * Builds activity components. Each build() returns a new ActivityInjectorImpl over the application
 * and retained components given to the constructor. activity() returns this without keeping the
 * activity, so every activity gets a component made from the same two objects.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {
    public final ApplicationComponent singleton;
    public final SingletonComponent_Impl component;

    public ComponentPair(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.component = component;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityInjectorImpl(singleton, component);
    }
}
