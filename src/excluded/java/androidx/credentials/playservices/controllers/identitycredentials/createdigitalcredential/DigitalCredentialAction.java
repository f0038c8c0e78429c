/*
 * Wraps a mode code, a target and an argument so one no-argument Kotlin function type can carry
 * two different deferred actions. The mode is fixed at construction, and each invoke runs the same
 * branch.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import b9.t_2;

import c9.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DigitalCredentialAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DigitalCredentialAction(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 passes the target and argument to a CreateDigitalCredentialController static
        // helper and returns whatever it returns. Every other mode calls e on the target with the
        // argument and false, then returns Unit.
        switch (this.mode) {
            case 0:
                return CreateDigitalCredentialController.$r8$lambda$I2tysCUf7BhA4WMcyz0gXuF4bGE((CreateDigitalCredentialController) this.target, (d5.g_2) this.argument);
            default:
                ((o_2) this.target).e((t_2) this.argument, false);
                return Unit.INSTANCE;
        }
    }
}
