/*
 * Turns a captured target into a no-argument Kotlin function whose result depends on a mode code
 * fixed at construction.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import a3.o_2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import n0.p3_2;

public final class DigitalCredentialSupplier implements Function0 {
    public final int mode;
    public final Object target;

    public DigitalCredentialSupplier(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return CreateDigitalCredentialController.$r8$lambda$EIycsJbttbS8hWCd888mRl0gc0A((CreateDigitalCredentialController) target);
            case 1:
                // Mode 1 treats the target as a Context and returns the result of o_2.c for the
                // name ssom_analytics.
                return o_2.c((Context) target, "ssom_analytics");
            default:
                p3_2 state = (p3_2) target;
                // Every other mode returns true only while a.m() is strictly below b.m(). For
                // example, with 3 and 5 it returns true, and with 5 and 5 it returns false.
                return Boolean.valueOf(state.a.m() < state.b.m());
        }
    }
}
