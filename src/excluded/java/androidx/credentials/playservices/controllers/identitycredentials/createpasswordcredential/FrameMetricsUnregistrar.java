/*
 * As a Runnable, this class picks one of three actions by mode. Mode 0 calls a password controller
 * helper, and mode 1 calls A on an l0_2. Every other mode detaches the frame metrics listener from
 * every tracked activity that is still reachable.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import i7.l0_2;

import io.sentry.android.core.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FrameMetricsUnregistrar implements Runnable {
    public final int mode;
    public final Object holder;

    public FrameMetricsUnregistrar(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object holder = this.holder;
        switch (mode) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$_zS4niIIF223q0IeyLb98SRhJ8M((CreatePasswordCredentialController) holder);
                return;
            // Mode 1 casts the holder to l0_2 and calls A, with no other effect here.
            case 1:
                ((l0_2) holder).A();
                return;
            default:
                FrameMetricsAggregator.a_2 metrics = ((b_2) holder).a.a().a;
                ArrayList<WeakReference<Activity>> references = metrics.c;
                // Walking from the end lets remove(index) run without shifting entries that are
                // still to be visited.
                for (int index = references.size() - 1; index >= 0; index--) {
                    WeakReference<Activity> weakReference = references.get(index);
                    Activity activity = weakReference.get();
                    // Only references whose activity still exists are detached and removed.
                    // Entries whose activity has been collected stay in the list.
                    if (weakReference.get() != null) {
                        activity.getWindow().removeOnFrameMetricsAvailableListener(metrics.d);
                        references.remove(index);
                    }
                }
                return;
        }
    }
}
