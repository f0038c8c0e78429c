/*
 * A one-argument callback switched on mode. Mode 0 writes the incoming Boolean into a stored
 * MutableState. Any other mode casts the argument to j3.j_2 and forwards it to b on the stored
 * w0.l1_2.
 */
package app.dialogs;

import ap.Unit;
import g1.MutableState;
import pp.Function1;

public final class ValueSetterAction implements Function1 {
    public final int mode;
    public final Object target;

    public ValueSetterAction(int mode, Object arg) {
        this.mode = mode;
        this.target = arg;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                MutableState mutableState = (MutableState) target;
                // A non-Boolean argument fails this cast with ClassCastException, while null
                // passes the cast unchanged.
                Boolean checked = (Boolean) arg;
                mutableState.setValue(checked);
                return Unit.INSTANCE;
            default:
                w0.l1_2 handler = (w0.l1_2) target;
                handler.b((j3.j_2) arg);
                return Unit.INSTANCE;
        }
    }
}
