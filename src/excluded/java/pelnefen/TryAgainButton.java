package pelnefen;

import lang.Unit;

import app.ui.label.LabelComponents;
import app.ui.label.LabelStyle;

import com.google.protobuf.r1_2;

import composition.Composer;

import functions.Function0;
import functions.Function2;

import json.Modifier;

/**
 * Full-width Try again text that calls onRetry when clicked.
 */
public final class TryAgainButton implements Function2 {
    public final Function0 onRetry;

    public TryAgainButton(Function0 function0) {
        this.onRetry = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int mask = ((Integer) changed).intValue() & 3;

        // (mask == 2) ^ true is the same test as mask != 2 in the sibling buttons: the body can
        // only be skipped when bits 0-1 equal 2.
        if (composer1.shouldCompose(((Integer) changed).intValue() & 1, (mask == 2) ^ true)) {
            LabelStyle style = LabelStyle.Default;
            Modifier modifier = androidx.compose.foundation.layout.b_2.c(Modifier.ModifierCompanion.INSTANCE, 1.0F);
            String text = r1_2.c(composer1, com.quadavex.ssom.R.string.common_try_again);
            LabelComponents.renderText(text, modifier, null, style, false, false, onRetry, composer1, 3120, 52);
        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
