package pelnefen;

import lang.Unit;

import app.ui.label.LabelComponents;
import app.ui.label.LabelSpec;

import com.google.protobuf.r1_2;

import composition.Composer;

import functions.Function0;
import functions.Function2;

import json.Modifier;

/**
 * Full-width Continue label whose enabled state is fixed at construction rather than derived from
 * a level.
 */
public final class ContinueButtonContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * Takes the callback first and enabled second, unlike PelneFenContinueButton, which takes level
     * first.
     */
    public ContinueButtonContent(Function0 function0, boolean enabled) {
        this.enabled = enabled;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int mask = ((Integer) changed).intValue() & 3;
        if (composer1.shouldCompose(((Integer) changed).intValue() & 1, mask != 2)) {
            Modifier modifier = androidx.compose.foundation.layout.b_2.c(Modifier.ModifierCompanion.INSTANCE, 1.0F);

            LabelSpec labelSpec = new LabelSpec.TextSpec(
                    r1_2.c(composer1, com.quadavex.ssom.R.string.age_gate_button_continue),
                    null, null, null, null, 62
            );

            // Same call and flags (48, 44) as PelneFenContinueButton; only the source of enabled
            // differs.
            LabelComponents.renderSpec(labelSpec, modifier, null, null, enabled, false, onClick, composer1, 48, 44);
        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
