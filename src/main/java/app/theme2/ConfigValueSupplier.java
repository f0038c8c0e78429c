package app.theme2;

import android.os.Build;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value chosen by kind: 1 gives Unit, any other kind the OS release string. (The
 * compiled class's kind 0, the warning brushes of a ThemeBrushes no built file has, is left out.)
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
            case 1:
                return Unit.INSTANCE;
        }
    }
}
