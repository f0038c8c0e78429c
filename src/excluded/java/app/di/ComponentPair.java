package app.di;

/**
 * Pairs the application component with the singleton component. SingletonComponent_Impl.b builds a
 * new pair on every call.
 */
public final class ComponentPair {
    public final ApplicationComponent singleton;
    public final SingletonComponent_Impl component;

    public ComponentPair(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.component = component;
    }
}
