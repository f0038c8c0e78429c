/*
 * Zero-argument callback chosen by kind. Kind 0 sends ViewPrivacy to target as a Function1 and
 * returns Unit. Any other kind calls the DialogState's onDismiss and returns TRUE.
 */
package pelnefen;

import lang.Unit;

import functions.Function0;
import functions.Function1;

import dialog.DialogState;

public final class DialogActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public DialogActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(PelneFenEvent.ViewPrivacy.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((DialogState) target).onDismiss.invoke();
                return Boolean.TRUE;
            }
        }
    }
}
