package app.di;

import app.analytics.RangeUtils;
import app.download.BufferSearchKt;
import app.prefsdata.FeatureFlagProvider;
import app.remoteconfig.NoOpTokenCallback;
import app.service.ServiceHelper;
import app.store.StoreSettings;
import app.welcome.ParcelWriter;

import android.app.Application;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.qb_2;
import com.quadavex.ssom.application.QuadaVexApplication;
import com.quadavex.ssom.networking.NetworkConstants;

import io.sentry.android.core.performance.i_2;
import io.sentry.android.core.performance.j_2;

/**
 * Application entry point. The dependency graph is injected exactly once, before super.onCreate.
 */
public abstract class BaseApplication extends Application implements no.b_2 {
    public boolean initialized = false;

    /**
     * The factory passes BaseApplication.this into lo.a_2, so the component can reach this
     * application object.
     */
    public final ko.d_2 holder = new ko.d_2(new Object() {
        public final ApplicationComponent a() {
            return new ApplicationComponent(
                    new RangeUtils(),
                    new lo.a_2(0, BaseApplication.this),
                    new ProductCache(),
                    new ga_2(),
                    new qb_2(),
                    new NetworkConstants(),
                    new NoOpTokenCallback(),
                    new BufferSearchKt(),
                    new ServiceHelper(),
                    new ParcelWriter(),
                    new FeatureFlagProvider(),
                    new ConnectivityHelper(),
                    new StoreSettings()
            );
        }
    });

    @Override
    public Object generatedComponent() {
        return holder.generatedComponent();
    }

    @Override
    public void onCreate() {
        i_2 performanceManager = i_2.D;
        // The uptime is read before injection and before super.onCreate, so that work counts as
        // part of the measured start.
        long dartVMInitTimeModel = SystemClock.uptimeMillis();
        i_2 instance = i_2.c();
        j_2 appStartTiming = instance.s;
        // The start time is recorded only while the stored value is still 0. A value set earlier
        // is never overwritten.
        if (appStartTiming.p == 0L) {
            appStartTiming.g(dartVMInitTimeModel);
            instance.h(this);
        }
        // The flag stops a repeated onCreate from injecting the application a second time.
        if (!initialized) {
            initialized = true;
            ((ApplicationInjector) holder.generatedComponent())
                    .injectApplication(((QuadaVexApplication)this));
        }
        // super.onCreate runs only after injection, so the fields injected into the application
        // are already set when it runs.
        super.onCreate();
        i_2.d(this);
    }
}
