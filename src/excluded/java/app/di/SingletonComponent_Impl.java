package app.di;

/**
 * One instance is created per ApplicationComponent. lazyEntryPoint is set once, in the
 * constructor, and every a() call reads that same field.
 */
public final class SingletonComponent_Impl extends SharedInjectorBase {
    public final SingletonComponent_Impl self = this;
    public final ApplicationComponent singleton;
    public final oo.g_2<eo.a_2> lazyEntryPoint;

    public SingletonComponent_Impl(ApplicationComponent singleton) {
        this.singleton = singleton;
        lazyEntryPoint = oo.b_2.b(new InstanceProvider<>());
    }

    @Override
    public eo.a_2 a() {
        return lazyEntryPoint.get();
    }

    @Override
    public ComponentPair b() {
        return new ComponentPair(singleton, self);
    }

    /**
     * Creates a new jo.g_2 on every get(). Because of erasure, the unchecked cast fails only where
     * the result is used as some other type.
     */
    public static final class InstanceProvider<T> implements oo.g_2<T> {
        @Override
        public T get() {
            return (T) new jo.g_2();
        }
    }
}
