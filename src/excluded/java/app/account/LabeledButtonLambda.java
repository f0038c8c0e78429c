package app.account;

import functions.Function0;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;

public final class LabeledButtonLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 action;

    public LabeledButtonLambda(String text, Modifier modifier, Function0 action, int i) {
        this.text = text;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are fixed at 1 on every call. The dialog gets text, modifier and action
        // exactly as captured.
        int changedFlags = ComposerKt.updateChangedFlags(1);
        RegisterConfirmDialogKt.RegisterConfirmDialog(this.text, this.modifier, this.action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
