/*
 * Runs one of three deferred actions chosen by kind and returns Unit. Kind 0 invokes a wrapped
 * Function0, kind 1 sends the PendingIntent of a RemoteAction, and any other kind calls navigateUp
 * on a NavController. Each branch casts target, so its type must match the kind, and any throwable
 * leaves invoke unchanged through sneakyThrow.
 */
package app.account;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import compat.ActivityOptionsHelper;
import functions.Function0;
import lang.Unit;
import navigation.NavController;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                case 1: {
                    RemoteAction remoteAction = (RemoteAction) this.target;
                    PendingIntent actionIntent = remoteAction.getActionIntent();
                    // From API 34 the intent is sent with ActivityOptions built by makeBasic and
                    // passed through ActivityOptionsHelper.configure; a CanceledException on this
                    // path is caught and does not propagate.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            actionIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            io.sentry.android.core.a2_2.c("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    } else {
                        // Below API 34 a CanceledException is not caught locally, so it reaches
                        // the outer catch and is rethrown.
                        actionIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                default:
                    ((NavController) this.target).navigateUp();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and a checked exception escapes
        // without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
