/*
 * Composable content for the register-password continue button. It applies the first field's state
 * to the modifier, adds a change listener built from the second and third fields, and wires the
 * click to send the current text to the callback. The listener and the click handler are kept in
 * two separate remembered slots, each rebuilt only when its own inputs change.
 */
package app.account;

import com.quadavex.ssom.R;
import app.ui.label.LabelComponents;
import fields.FieldStyleKt;
import fields.TextFieldState;
import fields.ValidationKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.MutableState;
import runtime.State;
import json.Modifier;

public final class ThreeFieldContentLambda implements Function2 {
    public final TextFieldState firstField;
    public final TextFieldState secondField;
    public final TextFieldState thirdField;
    public final Function1 callback;
    public final State enabledState;
    public final MutableState textState;

    public ThreeFieldContentLambda(TextFieldState firstField, TextFieldState secondField, TextFieldState thirdField, Function1 callback, State enabledState, MutableState textState) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.callback = callback;
        this.enabledState = enabledState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low two bits of changed equal 2 and shouldExecute reports
        // skipping, e.g. changed 3 runs it.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = com.google.protobuf.r1_2.c(composer, R.string.register_password_button_continue);
            boolean enabled = (Boolean) this.enabledState.getValue();
            // firstField is not among the remembered-slot checks because this modifier is rebuilt
            // with it on every run.
            Modifier modifier = FieldStyleKt.withFieldState(androidx.compose.foundation.layout.b_2.c(Modifier.Companion.INSTANCE, 1.0F), this.firstField);
            TextFieldState secondField = this.secondField;
            boolean secondChanged = composer.changed(secondField);
            TextFieldState thirdField = this.thirdField;
            // The bitwise | makes both change checks run every pass, not only until the first true
            // one.
            boolean fieldsChanged = secondChanged | composer.changed(thirdField);
            Object remembered = composer.rememberedValue();
            // The empty marker is read once and reused for both remembered-slot tests.
            Composer.Companion.EmptyMarker empty = Composer.Companion.Empty;
            if (fieldsChanged || remembered == empty) {
                // FocusOrEmailLambda with kind 0 and the second and third fields becomes the
                // listener given to onFieldChange.
                remembered = new FocusOrEmailLambda(0, secondField, thirdField);
                composer.updateRememberedValue(remembered);
            }
            Modifier validatedModifier = ValidationKt.onFieldChange(modifier, (Function1) remembered);
            Function1 callback = this.callback;
            // The second slot depends only on the callback; textState is read when the
            // StateValueAction runs, so the newest text is sent.
            boolean callbackChanged = composer.changed(callback);
            Object rememberedAction = composer.rememberedValue();
            if (callbackChanged || rememberedAction == empty) {
                rememberedAction = new StateValueAction(callback, this.textState);
                composer.updateRememberedValue(rememberedAction);
            }
            // The ints after the composer are 0 and 44 here, whereas the create-account button
            // passes 48 and 44.
            LabelComponents.renderText(text, validatedModifier, null, null, enabled, false, (Function0) rememberedAction, composer, 0, 44);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
