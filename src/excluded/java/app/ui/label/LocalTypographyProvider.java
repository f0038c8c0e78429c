package app.ui.label;

import e3.e3_2;
import unnamed.Singletons;
import unnamed.Typography;

/**
 * Same pattern as LocalFontFamilyProvider, but returns the h5 style.
 */
public final class LocalTypographyProvider implements pp.p_2 {
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        composer.M(-1463162603);
        e3_2 localStyle = ((Typography) composer.g(Singletons.primary)).h5;
        composer.E();
        return localStyle;
    }
}
