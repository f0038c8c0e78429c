/*
 * Click handler for the create-account form: it resets an optional TextFieldResetter, deactivates
 * the email field and passes the current text to the callback, in that order.
 */
package app.account;

import fields.EmailFieldState;
import functions.Function0;
import functions.Function1;
import input.TextFieldResetter;
import lang.Unit;
import runtime.MutableState;

public final class SubmitAction implements Function0 {
    public final TextFieldResetter resetter;
    public final EmailFieldState emailFieldState;
    public final Function1 callback;
    public final MutableState textState;

    public SubmitAction(TextFieldResetter resetter, EmailFieldState emailFieldState, Function1 callback, MutableState textState) {
        this.resetter = resetter;
        this.emailFieldState = emailFieldState;
        this.callback = callback;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        TextFieldResetter resetter = this.resetter;
        // The resetter may be null, in which case only the field and callback steps run.
        if (resetter != null) {
            resetter.reset();
        }
        this.emailFieldState.setActive(false);
        // The text is read at click time rather than when the action was built, so the callback
        // gets textState's latest value.
        String value = (String) this.textState.getValue();
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
