/*
 * Reads the h7 TextStyle from the Typography that the composition provides for
 * Singletons.INSTANCE.getPrimary(), and returns it instead of Unit.
 */
package app.ui.label;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import unnamed.Typography;
import unnamed.Singletons;

public final class TypographyComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The fixed group key and the matching endReplaceableGroup must surround the consume call.
        composer.startReplaceableGroup(-1962951991);
        TextStyle h7 = ((Typography) composer.consume(Singletons.INSTANCE.getPrimary())).getH7();
        composer.endReplaceableGroup();
        return h7;
    }
}
