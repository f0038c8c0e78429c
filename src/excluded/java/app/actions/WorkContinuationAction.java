/*
 * Runs one of three actions chosen by kind. Kind 0 invokes the payload as a Function0. Kind 1 asks
 * a c_2 holder's factory for a value. Any other kind enqueues a work continuation: it first
 * rejects cycles, then writes inside one database transaction, and only after that may trigger
 * u_2.b.
 */
package app.actions;

import ap.Unit;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import db.g_2;
import db.h_2;

import pp.Function0;

import r1.c_2;
import r1.q_2;

import va.a0_2;
import va.u_2;
import va.v0_2;

import java.util.HashSet;
import java.util.Iterator;

public final class WorkContinuationAction implements Function0 {
    public final int kind;
    public final Object payload;

    public WorkContinuationAction(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // pp.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = false;
        Object obj = this.payload;
        switch (i) {
            // Whatever the wrapped function returns is dropped; this branch always returns Unit.
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                c_2 valueHolder = (c_2) obj;
                q_2 valueFactory = valueHolder.n;
                Object obj2 = valueHolder.q;
                // The factory is called only with a non-null q; a null q throws
                // IllegalArgumentException instead.
                if (obj2 != null) {
                    return valueFactory.b(valueHolder, obj2);
                }
                throw new IllegalArgumentException("Value should be initialized");
            default:
                a0_2 workContinuation = (a0_2) obj;
                String str = g_2.a;
                v0_2 workCoordinator = workContinuation.c;
                HashSet hashSet = new HashSet();
                hashSet.addAll(workContinuation.f);
                // W gives the ancestor ids of the continuation, and these are checked against the
                // ids copied from f.
                HashSet collectAncestors = a0_2.W(workContinuation);
                Iterator it = hashSet.iterator();
                // A continuation is cyclic when one of its own ids is also among its ancestors
                while (true) {
                    if (it.hasNext()) {
                        // The loop stops at the first match; if no id matches, the else branch
                        // ends it and z stays false.
                        if (collectAncestors.contains((String) it.next())) {
                            z = true;
                            break;
                        }
                    } else {
                        hashSet.removeAll(workContinuation.f);
                        break;
                    }
                }
                if (z) {
                    // A cycle throws here, before any transaction is opened, so nothing is written
                    // to the database.
                    throw new IllegalStateException("WorkContinuation has cycles (" + workContinuation + ")");
                }
                WorkDatabase workDatabase = workCoordinator.c;
                Configuration configuration = workCoordinator.b;
                // h_2.a and g_2.a run inside one transaction, so their writes are committed
                // together or not at all.
                workDatabase.beginTransaction();
                boolean enqueueNext;
                try {
                    h_2.a(workDatabase, configuration, workContinuation);
                    enqueueNext = g_2.a(workContinuation);
                    // This is reached only if both calls return normally; if either throws, the
                    // transaction is never marked successful, and endTransaction in the finally
                    // block rolls it back.
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // u_2.b runs after the transaction has ended, and only when g_2.a returned true;
                // an exception above skips it entirely.
                if (enqueueNext) {
                    u_2.b(configuration, workCoordinator.c, workCoordinator.e);
                }
                return Unit.INSTANCE;
        }
    }
}
