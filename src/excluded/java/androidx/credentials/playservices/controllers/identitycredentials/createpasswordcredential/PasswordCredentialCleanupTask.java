/*
 * As a Runnable, mode 0 forwards a password controller and a c5.c_2 to a controller helper. Mode 1
 * calls E on an l0_2 with a g0_2. Every other mode removes one activity from the frame metrics
 * aggregator and detaches its listener.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import i7.l0_2;

import io.sentry.android.core.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import q7.g0_2;

public final class PasswordCredentialCleanupTask implements Runnable {
    public final int mode;
    public final Object holder;
    public final Object target;

    public PasswordCredentialCleanupTask(int mode, Object holder, Object target) {
        this.mode = mode;
        this.holder = holder;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object holder = this.holder;
        Object target = this.target;
        switch (mode) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$Lyf6Ctlley0nqSHoIbPbzGbFflI((CreatePasswordCredentialController) holder, (c5.c_2) target);
                return;
            // Mode 1 casts the holder to l0_2 and the target to g0_2, then calls E.
            case 1:
                ((l0_2) holder).E((g0_2) target);
                return;
            default:
                b_2 tracker = (b_2) holder;
                Activity activity = (Activity) target;
                FrameMetricsAggregator.a_2 metrics = tracker.a.a().a;
                ArrayList<WeakReference<Activity>> references = metrics.c;
                Iterator<WeakReference<Activity>> it = references.iterator();
                // Matching uses ==, so only the reference to this exact activity object is
                // removed. Only the first match is removed. Breaking right after references.remove
                // stops the iterator before the modified list could raise
                // ConcurrentModificationException.
                while (it.hasNext()) {
                    WeakReference<Activity> next = it.next();
                    if (next.get() == activity) {
                        references.remove(next);
                        break;
                    }
                }
                // The listener is removed from the window even when no matching reference was
                // found in the list.
                activity.getWindow().removeOnFrameMetricsAvailableListener(metrics.d);
                return;
        }
    }
}
