/*
 * Builder for the activity-retained component. It keeps one object, returns itself from the
 * saved-state setter without using the argument, and on build() wraps that object, cast to
 * ApplicationComponent, in a new SingletonComponent_Impl. Each build therefore yields a separate
 * retained component with its own lifecycle provider.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ObjectHolder implements ActivityRetainedComponentBuilder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }

    @Override
    public ObjectHolder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    /**
     * The held object is the application component that ApplicationComponent.retainedComponentBuilder
     * passes in.
     */
    @Override
    public ActivityRetainedComponent build() {
        return new SingletonComponent_Impl((ApplicationComponent) value);
    }
}
