package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * One instance is created per ApplicationComponent. lazyEntryPoint is set once, in the
 * constructor, and every a() call reads that same field.
 */
public final class SingletonComponent_Impl extends SharedInjectorBase {
    public final SingletonComponent_Impl self = this;
    public final ApplicationComponent singleton;
    public final Provider<ActivityRetainedLifecycle> lazyEntryPoint;

    public SingletonComponent_Impl(ApplicationComponent singleton) {
        this.singleton = singleton;
        lazyEntryPoint = DoubleCheck.provider(new InstanceProvider<>());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lazyEntryPoint.get();
    }

    @Override
    public ComponentPair activityComponentBuilder() {
        return new ComponentPair(singleton, self);
    }

    /**
     * Creates a new RetainedLifecycleImpl on every get(). Because of erasure, the unchecked cast fails only where
     * the result is used as some other type.
     */
    public static final class InstanceProvider<T> implements Provider<T> {
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
