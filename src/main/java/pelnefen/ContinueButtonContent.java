/*
 * Composable content for the full-width continue button. Unless the composer skips it, it looks up
 * the age-gate continue string, wraps it in a TextSpec and renders it with the captured enabled
 * flag and click handler. Otherwise it skips to the group end. Returns Unit.
 */
package pelnefen;

import kotlin.Unit;

import app.ui.label.LabelComponents;
import app.ui.label.LabelSpec;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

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
        // shouldExecute gets mask != 2 first and the low bit second: changed = 2 gives (false, 0),
        // and changed = 1 gives (true, 1).
        if (composer1.shouldExecute(mask != 2, ((Integer) changed).intValue() & 1)) {
            // A fraction of 1.0F makes the button span the full available width.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

            LabelSpec labelSpec = new LabelSpec.TextSpec(StringResources_androidKt.stringResource(com.quadavex.ssom.R.string.age_gate_button_continue, composer1, 0));

            // Same call and flags (48, 44) as PelneFenContinueButton; only the source of enabled
            // differs.
            LabelComponents.renderSpec(labelSpec, modifier, null, null, enabled, false, onClick, composer1, 48, 44);
        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
