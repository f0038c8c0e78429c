/*
 * Reads the Typography provided by Singletons.INSTANCE.getPrimary() through composer.consume and
 * returns its h6 TextStyle, inside a replaceable group with a fixed key.
 */
package app.ui.label;

import androidx.compose.ui.text.TextStyle;
import unnamed.Singletons;
import unnamed.Typography;

public final class LocalFontFamilyProvider implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int groupKey = 981508659;
        composer.startReplaceableGroup(groupKey);
        // The consumed value is cast to Typography, so the provider must supply one.
        TextStyle localStyle_h6 = ((Typography) composer.consume(Singletons.INSTANCE.getPrimary())).getH6();
        composer.endReplaceableGroup();

        return localStyle_h6;
    }
}
