/*
 * As a Runnable, mode 0 forwards a password controller and a d5.g_2 to a controller helper. Every
 * other mode registers an Activity with the frame metrics aggregator held by a b_2 tracker.
 * Registration starts a shared background thread once, sets up the arrays the mask asks for and
 * attaches the window listener. It then records the activity so the unregistering runnables can
 * later detach it.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

import io.sentry.android.core.b_2;

import java.lang.ref.WeakReference;

public final class FrameMetricsRegistrar implements Runnable {
    public final int mode;
    public final Object frameMetricsHolder;
    public final Object activity;

    public FrameMetricsRegistrar(int mode, Object frameMetricsHolder, Object activity) {
        this.mode = mode;
        this.frameMetricsHolder = frameMetricsHolder;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object holder = this.frameMetricsHolder;
        Object subject = this.activity;
        switch (mode) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$_UNO_BsMjdc9_WGtBy0s3f_Wa2c((CreatePasswordCredentialController) holder, (d5.g_2) subject);
                return;
            default:
                b_2 tracker = (b_2) holder;
                Activity activity = (Activity) subject;
                FrameMetricsAggregator.a_2 metrics = tracker.a.a().a;
                metrics.getClass();
                // Start the shared handler thread on first use
                if (FrameMetricsAggregator.a_2.e == null) {
                    FrameMetricsAggregator.a_2.e = new HandlerThread("FrameMetricsAggregator");
                    FrameMetricsAggregator.a_2.e.start();
                    FrameMetricsAggregator.a_2.f = new Handler(FrameMetricsAggregator.a_2.e.getLooper());
                }
                // Indexes 0 through 8 are the bits of the mask metrics.a. An array is created only
                // when its bit is set and its slot is still null, so registering another activity
                // keeps counts already gathered. For example, a mask of 1 creates only b[0].
                for (int index = 0; index <= 8; index++) {
                    SparseIntArray[] metricArrays = metrics.b;
                    if (metricArrays[index] == null && (metrics.a & (1 << index)) != 0) {
                        metricArrays[index] = new SparseIntArray();
                    }
                }
                // The listener d is passed with the shared handler, so its callbacks run on the
                // FrameMetricsAggregator thread.
                activity.getWindow().addOnFrameMetricsAvailableListener(metrics.d, FrameMetricsAggregator.a_2.f);
                // A weak reference keeps the activity list from holding a finished activity in
                // memory.
                metrics.c.add(new WeakReference<>(activity));
                return;
        }
    }
}
