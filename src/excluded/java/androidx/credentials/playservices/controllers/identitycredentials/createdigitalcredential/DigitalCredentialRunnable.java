/*
 * Packs a mode code, a target and an argument into a Runnable, so one class can schedule any of
 * three unrelated deferred calls. The mode is chosen at construction, and each run takes the same
 * branch.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import c5.x_2;

import io.sentry.cache.q_2;

public final class DigitalCredentialRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DigitalCredentialRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a CreateDigitalCredentialController and a c5.c_2 and forwards
                // both to the controller helper.
                CreateDigitalCredentialController.$r8$lambda$patrX0wJiDJTuzrvrHgjYiRf65A((CreateDigitalCredentialController) this.target, (c5.c_2) this.argument);
                return;
            case 1:
                ((q_2) this.target).o((io.sentry.protocol.c_2) this.argument, "contexts.json");
                return;
            default:
                // Every other mode expects an x_2 target and a c5.c_2 argument and forwards them
                // to the restore-credential controller helper.
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$NExOG_t2uBwhqjdU2JbtsRitZMU((x_2) this.target, (c5.c_2) this.argument);
                return;
        }
    }
}
