package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Wraps the given id in a new ProviderSwitch on every call. Equal ids therefore never share the
 * inner ProviderSwitch.
 */
public final class ProviderFactory {
    public static <T> Provider<T> create(ApplicationComponent component, int id) {
        ApplicationComponent.ProviderSwitch<T> impl = new ApplicationComponent.ProviderSwitch<>(component, id);
        return DoubleCheck.provider(impl);
    }
}
