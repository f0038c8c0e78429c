/*
 * Draws one feature line, with title and icon, for each bullet of the captured information
 * section, in list order, inside a group the composer may skip.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ForEachItemComposable implements Function2 {
    public final SkuUiState.SkuInformationSection $info;

    public ForEachItemComposable(SkuUiState.SkuInformationSection skuInformationSection) {
        this.$info = skuInformationSection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException on unboxing. The second test below is
        // false only when the low two bits equal 2: changed 6 gives 6 & 3 = 2, while 5 gives 1.
        int changed = (Integer) obj2;
        // Draws the bullets unless the composer may skip this group
        if (composer.D(changed & 1, (changed & 3) != 2)) {
            // The bullets are cast to ArrayList, so any other list type throws ClassCastException.
            // An empty list draws nothing.
            for (SkuUiState.SkuInformationSection.SkuBullet skuBullet : (ArrayList<SkuUiState.SkuInformationSection.SkuBullet>) this.$info.bullets) {
                String icon = skuBullet.icon;
                // Each line gets 0 as its flags, whatever changed held.
                DiscoverComponentsKt.showFeatureLine(skuBullet.title, icon, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
