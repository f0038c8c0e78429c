/*
 * Reads the roundedSmall shape from the AppShapes that the composition provides for
 * AppShapeDefaults.defaultShapes, and returns that shape instead of Unit.
 */
package app.ui.label;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import theme.AppShapeDefaults;
import theme.AppShapes;

public final class ColorsComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The start and end calls must stay paired around consume, with the same fixed key on
        // every call.
        composer.startReplaceableGroup(890499018);
        m0.e_2 roundedSmall = ((AppShapes) composer.consume(AppShapeDefaults.defaultShapes)).roundedSmall;
        composer.endReplaceableGroup();
        return roundedSmall;
    }
}
