/*
 * Composable content with two modes fixed by the constructor used. The first constructor sets kind
 * 0 and draws LoginRegisterComponents.ActionButton with a stored action and modifier. The second
 * sets kind 1 and delegates to a Renderer with a stored int and argument.
 */
package app.account;

import functions.Function0;
import functions.Function2;
import lang.Unit;
import rendering.Renderer;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;

public final class FlaggedContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int value;

    /**
     * For kind 0, value holds the caller's changed flags.
     */
    public FlaggedContentLambda(int value, Function0 action, Modifier modifier) {
        this.kind = 0;
        this.target = action;
        this.argument = modifier;
        this.value = value;
    }

    /**
     * For kind 1, value is a plain argument passed first to render, not a flags word.
     */
    public FlaggedContentLambda(Renderer renderer, int value, Object argument, int i) {
        this.kind = 1;
        this.target = renderer;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bit 1 is forced on before updateChangedFlags, e.g. a stored 4 is passed as
                // updateChangedFlags(5).
                LoginRegisterComponents.ActionButton(ComposerKt.updateChangedFlags(this.value | 1), composer, (Function0) this.target, (Modifier) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                Renderer renderer = (Renderer) this.target;
                Composer composer = (Composer) obj;
                // The flags here are the constant 1, independent of value.
                int changedFlags = ComposerKt.updateChangedFlags(1);
                renderer.render(this.value, this.argument, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
