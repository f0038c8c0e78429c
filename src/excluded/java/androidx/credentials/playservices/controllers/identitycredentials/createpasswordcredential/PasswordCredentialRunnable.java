/*
 * Runs one of two deferred calls, chosen by a mode code fixed at construction, on a callback and a
 * result.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

public final class PasswordCredentialRunnable implements Runnable {
    public final int mode;
    public final Object callback;
    public final Object result;

    public PasswordCredentialRunnable(int mode, Object callback, Object result) {
        this.mode = mode;
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 forwards to a password controller helper. Every other mode passes the result
        // unchanged to accept on an s6.k_2.
        switch (this.mode) {
            case 0:
                CreatePasswordCredentialController.$r8$lambda$rc7nA7J6B00_Sosi6f1jFImhvog((CreatePasswordCredentialController) this.callback, (d5.g_2) this.result);
                return;
            default:
                ((s6.k_2) this.callback).accept(this.result);
                return;
        }
    }
}
