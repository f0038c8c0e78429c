package app.di;

/**
 * Keeps the application and singleton components. Each ActivityInjectorImpl a() or d() call
 * creates a new one.
 */
public final class ViewModelComponentBuilder {
    public final ApplicationComponent singleton;
    public final SingletonComponent_Impl component;

    public ViewModelComponentBuilder(ApplicationComponent singleton, SingletonComponent_Impl component) {
        this.singleton = singleton;
        this.component = component;
    }
}
