package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Builds the service injector over the application component, for the Hilt service managers.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final ApplicationComponent singleton;

    public ServiceComponentBuilder(ApplicationComponent singleton) {
        this.singleton = singleton;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceInjector(singleton);
    }
}
