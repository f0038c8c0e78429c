/*
 * Reads the ThemeShapes value from composer.g for ShapeDefaults.defaultShapes and returns its
 * shapes, inside one M/E group.
 */
package app.ui.label;

import app.theme2.ShapeDefaults;
import app.theme2.ThemeShapes;

public final class ShapeLocalProvider implements pp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        ((Integer) obj2).getClass();
        composer.M(-1073902592);
        // The value must be a ThemeShapes or the cast throws.
        m0.e_2 shapes = ((ThemeShapes) composer.g(ShapeDefaults.defaultShapes)).shapes;
        composer.E();
        return shapes;
    }
}
