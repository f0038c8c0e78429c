/*
 * Composable content for the create-account button. It reads the button label and enabled state,
 * then draws the button with a click handler built as a SubmitAction over the stored resetter,
 * email field state, callback and text state. That handler is kept in the composition and rebuilt
 * whenever the resetter, field state or callback changes.
 */
package app.account;

import com.quadavex.ssom.R;
import app.ui.label.LabelComponents;
import fields.EmailFieldState;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import input.TextFieldResetter;
import lang.Unit;
import runtime.Composer;
import runtime.MutableState;
import runtime.State;
import json.Modifier;

public final class RegisterContentLambda implements Function2 {
    public final TextFieldResetter resetter;
    public final EmailFieldState emailFieldState;
    public final Function1 callback;
    public final State enabledState;
    public final MutableState textState;

    public RegisterContentLambda(TextFieldResetter resetter, EmailFieldState emailFieldState, Function1 callback, State enabledState, MutableState textState) {
        this.resetter = resetter;
        this.emailFieldState = emailFieldState;
        this.callback = callback;
        this.enabledState = enabledState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Nothing is drawn when shouldExecute is false; its second argument is false only when the
        // low two bits of changed are 2, e.g. 2 gives false and 3 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = com.google.protobuf.r1_2.c(composer, R.string.login_cta_create_account_value);
            // The state value is unboxed, so it must hold a non-null Boolean.
            boolean enabled = (Boolean) this.enabledState.getValue();
            Modifier modifier = androidx.compose.foundation.layout.b_2.c(Modifier.Companion.INSTANCE, 1.0F);
            TextFieldResetter resetter = this.resetter;
            boolean resetterChanged = composer.changed(resetter);
            EmailFieldState emailFieldState = this.emailFieldState;
            // The bitwise | rather than || makes all three change checks run on every pass instead
            // of stopping at the first true one.
            boolean fieldChanged = resetterChanged | composer.changedInstance(emailFieldState);
            Function1 callback = this.callback;
            boolean anyChanged = fieldChanged | composer.changed(callback);
            Object remembered = composer.rememberedValue();
            // textState is not among the checks because SubmitAction reads its value only at click
            // time, so a cached handler still sends the latest text.
            if (anyChanged || remembered == Composer.Companion.Empty) {
                remembered = new SubmitAction(resetter, emailFieldState, callback, this.textState);
                composer.updateRememberedValue(remembered);
            }
            LabelComponents.renderText(text, modifier, null, null, enabled, false, (Function0) remembered, composer, 48, 44);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
