/*
 * Zero-argument supplier whose result depends on kind. Kind 0 sends AgeDecremented to a Function1
 * and returns Unit. Kind 1 returns the StateHolder's current state value. Any other kind returns
 * the color held in a State.
 */
package pelnefen;

import lang.Unit;

import app.anim.AnimSpec;

import geometry.ColorValue;

import composition.State;

import functions.Function0;
import functions.Function1;

import textstate.StateHolder;

import textinput.AnimSpecs;

public final class KindedSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Written first, but reached only for kinds other than 0 and 1.
            default: {
                State state = (State) value;
                AnimSpec animSpec = AnimSpecs.Default;
                // The packed long is read from the state's ColorValue and wrapped in a new
                // ColorValue that holds the same packed color.
                long packed = ((ColorValue) state.getValue()).packed;
                return new ColorValue(packed);
            }
            case 0: {
                ((Function1) value).invoke(PelneFenEvent.AgeDecremented.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                return ((StateHolder) value).state.value;
            }
        }
    }
}
