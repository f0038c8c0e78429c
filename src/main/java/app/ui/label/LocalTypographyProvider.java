/*
 * Works like LocalFontFamilyProvider but returns the h5 TextStyle, under its own fixed group key.
 */
package app.ui.label;

import androidx.compose.ui.text.TextStyle;
import unnamed.Singletons;
import unnamed.Typography;

public final class LocalTypographyProvider implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // startReplaceableGroup and endReplaceableGroup must stay paired around the read.
        composer.startReplaceableGroup(-1463162603);
        TextStyle localStyle = ((Typography) composer.consume(Singletons.INSTANCE.getPrimary())).getH5();
        composer.endReplaceableGroup();
        return localStyle;
    }
}
