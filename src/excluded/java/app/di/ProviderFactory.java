package app.di;

/**
 * Wraps the given id in a new ProviderImpl on every call. Equal ids therefore never share the
 * inner ProviderImpl.
 */
public final class ProviderFactory {
    public static oo.g_2 create(ApplicationComponent component, int id) {
        ApplicationComponent.ProviderImpl<Object> impl = new ApplicationComponent.ProviderImpl<>(component, id);
        return oo.b_2.b(impl);
    }
}
