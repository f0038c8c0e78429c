/*
 * Two-argument callback whose behaviour is chosen by kind: kind 0 draws the Google sign-in button,
 * kind 1 passes a wrapped scope and a boxed value to a Handler and returns its result, and any
 * other kind draws a Drawable through a DrawableRenderer.
 */
package app.account;

import android.graphics.drawable.Drawable;
import drawables.DrawableRenderer;
import functions.Function0;
import functions.Function2;
import itemscope.Handler;
import itemscope.ScopeWrapper;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;
import units.ValueBox;

public final class MultiKindLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind comes from the second int; first and second must hold the types the chosen branch casts
     * them to.
     */
    public MultiKindLambda(int i, int i1, Object obj, Object obj2) {
        this.kind = i1;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This constructor fixes kind 1, storing the item scope first and the handler second.
     */
    public MultiKindLambda(itemscope.Scope scope, Handler handler) {
        this.kind = 1;
        this.first = scope;
        this.second = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The modifier is read from first and the action from second, and the flags are
                // the constant 7.
                LoginRegisterComponents.GoogleSignInButton(ComposerKt.updateChangedFlags(7), composer, (Function0) this.second, (Modifier) this.first);
                return Unit.INSTANCE;
            }
            case 1: {
                itemscope.Scope scope = (itemscope.Scope) this.first;
                Handler handler = (Handler) this.second;
                measure.Scope measureScope = (measure.Scope) obj;
                ValueBox valueBox = (ValueBox) obj2;
                // A new ScopeWrapper pairing the stored item scope with the incoming measure scope
                // is built on each call; the handler receives the unwrapped ValueBox value.
                return handler.invoke(new ScopeWrapper(scope, measureScope), valueBox.value);
            }
            default: {
                Composer composer = (Composer) obj;
                ((DrawableRenderer) this.first).draw((Drawable) this.second, composer, ComposerKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}
