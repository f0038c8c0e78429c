/*
 * Composable content that draws the registration confirm dialog's proceed button, whose click runs
 * the captured action.
 */
package app.account;

import com.quadavex.ssom.R;
import app.ui.label.LabelComponents;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import json.Modifier;

public final class ClickContentLambda implements Function2 {
    public final Function0 action;

    public ClickContentLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body is skipped when shouldExecute is false; its second argument is false only when
        // the low two bits of changed equal 2, e.g. changed 2 gives false while 0 or 3 give true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = com.google.protobuf.r1_2.c(composer, R.string.registration_confirm_new_dialog_button_proceed);
            Modifier modifier = androidx.compose.foundation.layout.b_2.c(Modifier.Companion.INSTANCE, 1.0F);
            Function0 action = this.action;
            boolean actionChanged = composer.changed(action);
            Object remembered = composer.rememberedValue();
            // The ForwardingAction is kept in the composition and rebuilt only when the action
            // instance changed or the slot is still empty, so recompositions with the same action
            // reuse one click handler.
            if (actionChanged || remembered == Composer.Companion.Empty) {
                remembered = new ForwardingAction(action);
                composer.updateRememberedValue(remembered);
            }
            LabelComponents.renderText(text, modifier, null, null, false, false, (Function0) remembered, composer, 48, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
