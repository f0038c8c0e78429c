/*
 * Composable content for a full-width try-again button. Unless the composer skips it, it renders
 * the common try-again string with the default button style and passes onRetry as its handler.
 * Otherwise it skips to the group end. Returns Unit.
 */
package pelnefen;

import kotlin.Unit;

import app.ui.label.LabelComponents;
import app.ui.label.ButtonStyle;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TryAgainButton implements Function2 {
    public final Function0 onRetry;

    public TryAgainButton(Function0 function0) {
        this.onRetry = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int mask = ((Integer) changed).intValue() & 3;

        // (mask == 2) ^ true equals mask != 2, so changed = 2 gives shouldExecute(false, 0) and
        // changed = 1 gives (true, 1).
        if (composer1.shouldExecute((mask == 2) ^ true, ((Integer) changed).intValue() & 1)) {
            ButtonStyle style = ButtonStyle.Default;
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            String text = StringResources_androidKt.stringResource(com.quadavex.ssom.R.string.common_try_again, composer1, 0);
            // The flags 3120 and 52 differ from the 48 and 44 that the continue buttons pass.
            LabelComponents.renderText(text, modifier, null, style, false, false, onRetry, composer1, 3120, 52);
        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
