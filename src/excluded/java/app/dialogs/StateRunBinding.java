package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.RecomposeScopeImplKt;
import pp.Function0;
import pp.Function2;
import u1.Modifier;

public final class StateRunBinding implements Function2 {
    public final Function0 action;

    public final Modifier modifier;

    /**
     * The changed argument is dropped.
     */
    public StateRunBinding(int changed, Function0 action, Modifier modifier) {
        super();
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The argument order differs from the other bindings: flags and composer come first, then
        // action and modifier. The flags are always updateChangedFlags(1).
        RedeemSuccessKt.RedeemSuccess(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer, action, modifier);
        return Unit.INSTANCE;
    }
}
