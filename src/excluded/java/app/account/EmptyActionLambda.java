/*
 * Returns a value chosen by kind: kind 1 builds a ColorScheme from the AppColors palette, and
 * every other kind returns Unit with no side effect. A new ColorScheme is created on each kind 1
 * call; nothing is cached between calls.
 */
package app.account;

import functions.Function0;
import graphics.Color;
import lang.Unit;
import material.ColorScheme;
import theme.AppColors;

public final class EmptyActionLambda implements Function0 {
    public final int kind;

    public EmptyActionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                // The fifteen palette values are read once into locals, so the very same instances
                // go into both argument groups of the constructor below, in the same order.
                Color color100 = AppColors.color100;
                Color color200 = AppColors.color200;
                Color color300 = AppColors.color300;
                Color color400 = AppColors.color400;
                Color color500 = AppColors.color500;
                Color color600 = AppColors.color600;
                Color color700 = AppColors.color700;
                Color color800 = AppColors.color800;
                Color color900 = AppColors.color900;
                Color color10 = AppColors.color10;
                Color colorPrimary = AppColors.colorPrimary;
                Color colorPrimary10 = AppColors.colorPrimary10;
                Color colorPrimary20 = AppColors.colorPrimary20;
                Color colorPrimary30 = AppColors.colorPrimary30;
                Color colorPrimary40 = AppColors.colorPrimary40;
                // The same fifteen values fill both halves of the scheme
                return new ColorScheme(color100, color200, color300, color400, color500, color600, color700, color800, color900, color10, colorPrimary, colorPrimary10, colorPrimary20, colorPrimary30, colorPrimary40,
                        color100, color200, color300, color400, color500, color600, color700, color800, color900, color10, colorPrimary, colorPrimary10, colorPrimary20, colorPrimary30, colorPrimary40);
            }
            // Any kind other than 0 and 1, including negative values, lands here and returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
