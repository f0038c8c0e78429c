/*
 * Composable content for the continue button, with enablement taken from the captured level.
 * Unless the composer skips it, it resolves the continue string, fills the width and renders the
 * TextSpec with onClick. Otherwise it skips to the group end. Returns Unit.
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

public final class PelneFenContinueButton implements Function2 {

    public final int level;
    public final Function0 onClick;

    public PelneFenContinueButton(int level, Function0 function0) {
        this.level = level;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int mask = ((Integer) changed).intValue() & 3;
        // changed = 2 gives shouldExecute(false, 0), and changed = 3 gives (true, 1).
        if (composer1.shouldExecute(mask != 2, ((Integer) changed).intValue() & 1)) {

            LabelSpec.TextSpec labelSpec = new LabelSpec.TextSpec(StringResources_androidKt.stringResource(com.quadavex.ssom.R.string.age_gate_button_continue, composer1, 0));

            Modifier modifier =
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

            // Only a positive level enables the button: level 1 enables it, while 0 or any
            // negative value disables it.
            boolean enabled = level > 0;

            LabelSpec labelSpec1 = labelSpec;

            // The two nulls and false are fixed; only the label, enabled and onClick vary from
            // call to call.
            LabelComponents.renderSpec(
                    labelSpec1,
                    modifier,
                    null,
                    null,
                    enabled,
                    false,
                    onClick,
                    composer1,
                    48,
                    44
            );

        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
