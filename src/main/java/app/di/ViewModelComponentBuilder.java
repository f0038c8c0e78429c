/*
 * Builder that Hilt uses to create a view-model component. The saved-state handle and lifecycle
 * setters return this without keeping their arguments, and build() returns a new
 * ViewModelMapFactory over the two stored components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ApplicationComponent singleton;
    public final SingletonComponent_Impl component;

    public ViewModelComponentBuilder(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.component = component;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    /**
     * Each call creates a new factory, and with it thirty new providers.
     */
    @Override
    public ViewModelComponent build() {
        return new ViewModelMapFactory(singleton, component);
    }
}
