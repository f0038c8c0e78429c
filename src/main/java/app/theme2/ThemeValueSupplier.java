package app.theme2;

import android.os.Build;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value chosen by kind: 2 gives the device brand, and any other kind gives Unit. (The
 * compiled class's kind 0, the theme shapes built with a minified corner factory, is left out.)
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
            default:
                return Unit.INSTANCE;
        }
    }
}
