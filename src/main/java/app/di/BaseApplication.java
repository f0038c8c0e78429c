/*
 * Base application that owns the application component and injects its own fields once during
 * onCreate, with Sentry's start-up timing recorded around that step. holder creates the component
 * from the supplier below when it is first requested, and generatedComponent() returns whatever
 * holder gives. onCreate runs in this order: it records the start time, injects, calls the
 * platform onCreate, then marks the post-create point.
 */
package app.di;

import app.ui.holders.TaggedValue;

import android.app.Application;
import android.os.SystemClock;

import com.quadavex.ssom.application.QuadaVexApplication;
import com.quadavex.ssom.networking.NetworkConstants;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards injection so that a repeated onCreate call does not inject a second time.
     */
    public boolean initialized = false;

    /**
     * The factory passes BaseApplication.this into TaggedValue, so the component can reach this
     * application object.
     */
    public final ApplicationComponentManager holder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            return new ApplicationComponent(
                    new TaggedValue(0, BaseApplication.this),
                    NetworkConstants.INSTANCE
            );
        }
    });

    @Override
    public Object generatedComponent() {
        return holder.generatedComponent();
    }

    @Override
    public void onCreate() {
        AppStartMetrics performanceManager = AppStartMetrics.getInstance();
        long dartVMInitTimeModel = SystemClock.uptimeMillis();
        AppStartMetrics instance = AppStartMetrics.getInstance();
        TimeSpan appStartTiming = instance.getApplicationOnCreateTimeSpan();
        // Only the first caller sets the start time and registers lifecycle callbacks; a span that
        // has already started keeps its earlier timestamp.
        if (appStartTiming.hasNotStarted()) {
            appStartTiming.setStartedAt(dartVMInitTimeModel);
            instance.registerLifecycleCallbacks(this);
        }
        if (!initialized) {
            // The cast below requires this object to be the application subclass named in it; any
            // other subclass fails with ClassCastException before the platform onCreate runs.
            initialized = true;
            ((ApplicationInjector) holder.generatedComponent())
                    .injectApplication(((QuadaVexApplication)this));
        }
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
