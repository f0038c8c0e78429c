package app.theme2;

import android.os.Build;

import lang.Unit;

import shape.CornerRadiusFactory;

import functions.Function0;

/**
 * Supplies a value chosen by kind: 0 builds the theme shapes, 2 gives the device brand, and any
 * other kind gives Unit.
 */
public final class ThemeValueSupplier implements Function0 {
    public final int kind;

    public ThemeValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                return Build.BRAND;
            case 0: {
                float medium = 8;
                float small = 4;
                // Small (4) and medium (8) radii each come as all corners followed by two
                // half-rounded variants; the last shape uses 32 on every corner.
                return new ThemeShapes(
                        CornerRadiusFactory.all(small),
                        CornerRadiusFactory.of(small, 0.0F, 0.0F, small, 6),
                        CornerRadiusFactory.of(0.0F, small, small, 0.0F, 9),
                        CornerRadiusFactory.all(medium),
                        CornerRadiusFactory.of(medium, 0.0F, 0.0F, medium, 6),
                        CornerRadiusFactory.of(0.0F, medium, medium, 0.0F, 9),
                        CornerRadiusFactory.all(32)
                );
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
