package app.account;

import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public ModifierContentLambda(Modifier modifier, int i1) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are the fixed value 1 on every call; only the modifier comes from this object.
        int changedFlags = ComposerKt.updateChangedFlags(1);
        WelcomeScreenKt.StarsLoader(this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
