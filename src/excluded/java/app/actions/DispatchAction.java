/*
 * Acts as a one-argument callback whose behaviour is chosen by mode, with first and second holding
 * the objects that the chosen branch needs.
 */
package app.actions;

import ap.Unit;

import d0.j_2;
import d0.k_2;

import h0.r0_2;

import is.e0_2;
import is.f_2;

import pp.Function1;

public final class DispatchAction implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchAction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // pp.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                e0_2 coroutineScope = (e0_2) this.first;
                r0_2 pagerState = (r0_2) this.second;
                int intValue = ((Number) obj).intValue();
                // For mode 0, the argument is a page index: a ScrollToPageJob for the pager and
                // that index is launched on the coroutine scope through f_2.f, with nulls for the
                // two middle arguments.
                f_2.f(coroutineScope, null, null, new ScrollToPageJob(pagerState, intValue, null), 3);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 lands here: the argument is cast to Throwable, and b is
                // called on first with second as the job.
                k_2 dispatcher = (k_2) this.first;
                j_2 job = (j_2) this.second;
                Throwable th = (Throwable) obj;
                dispatcher.b(job);
                return Unit.INSTANCE;
        }
    }
}
