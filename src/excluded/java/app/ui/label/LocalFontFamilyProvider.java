package app.ui.label;

import e3.e3_2;
import unnamed.Singletons;
import unnamed.Typography;

public final class LocalFontFamilyProvider implements pp.p_2 {
    /**
     * Returns the h6 style of the Typography that composer.g gives for Singletons.primary. The
     * read sits between the M and E calls.
     */
    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        int groupKey = 981508659;
        composer.M(groupKey);
        e3_2 localStyle_h6 = ((Typography) composer.g(Singletons.primary)).h6;
        composer.E();

        return localStyle_h6;
    }
}
