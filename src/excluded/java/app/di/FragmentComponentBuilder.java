package app.di;

/**
 * Keeps the application component and the owning activity injector. ActivityInjectorImpl.e creates
 * a new one on each call.
 */
public final class FragmentComponentBuilder {
    public final ApplicationComponent singleton;
    public final ActivityInjectorImpl activity;

    public FragmentComponentBuilder(ApplicationComponent singleton, SingletonComponent_Impl component, ActivityInjectorImpl activity) {
        this.singleton = singleton;
        this.activity = activity;
    }
}
