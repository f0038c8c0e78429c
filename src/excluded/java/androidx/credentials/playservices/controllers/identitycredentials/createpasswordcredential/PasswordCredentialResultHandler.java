/*
 * Binds a CancellationSignal and a CreatePasswordCredentialController into a one-argument Kotlin
 * function for a cf.k_2 response.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.os.CancellationSignal;

import kotlin.jvm.functions.Function1;

public final class PasswordCredentialResultHandler implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final CreatePasswordCredentialController controller;

    public PasswordCredentialResultHandler(CancellationSignal cancellationSignal, CreatePasswordCredentialController createPasswordCredentialController) {
        this.cancellationSignal = cancellationSignal;
        this.controller = createPasswordCredentialController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CreatePasswordCredentialController controller = this.controller;
        cf.k_2 response = (cf.k_2) obj;
        // The argument is cast to cf.k_2 before forwarding, so any other type fails with
        // ClassCastException. The captured signal and controller are passed with it.
        return CreatePasswordCredentialController.$r8$lambda$F674X2biJDkLPSh4fXCjl5P7foc(cancellationSignal, controller, response);
    }
}
