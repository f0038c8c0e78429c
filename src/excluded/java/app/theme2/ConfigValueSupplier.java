package app.theme2;

import android.os.Build;

import lang.Unit;

import functions.Function0;

/**
 * Supplies a value chosen by kind: 0 gives the warning brushes, 1 gives Unit, any other kind the
 * OS release string.
 */
public final class ConfigValueSupplier implements Function0 {
    public final int kind;

    public ConfigValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                return Build.VERSION.RELEASE;
            case 0:
                return new ThemeBrushes(WarningColors.primary, WarningColors.secondary);
            case 1:
                return Unit.INSTANCE;
        }
    }
}
