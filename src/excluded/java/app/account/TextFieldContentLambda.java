/*
 * Composable content that draws InputFieldKt.InputField with the stored modifier, text, action and
 * callback.
 */
package app.account;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import json.Modifier;

public final class TextFieldContentLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function0 action;
    public final Function1 callback;
    public final int value;

    /**
     * Of the two trailing ints only the last is stored as value, and it goes to InputField as its
     * final argument after the flags.
     */
    public TextFieldContentLambda(Modifier modifier, String text, Function0 action, Function1 callback, int i1, int value) {
        this.modifier = modifier;
        this.text = text;
        this.action = action;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are always updateChangedFlags(1), independent of the second invoke argument.
        int changedFlags = ComposerKt.updateChangedFlags(1);
        InputFieldKt.InputField(this.modifier, this.text, this.action, this.callback, composer, changedFlags, this.value);
        return Unit.INSTANCE;
    }
}
