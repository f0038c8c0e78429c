/*
 * Binds a CancellationSignal and a CreateDigitalCredentialController into a one-argument Kotlin
 * function that receives a k_2 response.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import android.os.CancellationSignal;

import cf.k_2;

import kotlin.jvm.functions.Function1;

public final class DigitalCredentialResultHandler implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final CreateDigitalCredentialController controller;

    public DigitalCredentialResultHandler(CancellationSignal cancellationSignal, CreateDigitalCredentialController controller) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CreateDigitalCredentialController controller = this.controller;
        k_2 response = (k_2) obj;
        // The incoming object is cast to k_2 before forwarding, so passing any other type fails
        // with ClassCastException. The signal and controller are the ones captured at
        // construction.
        return CreateDigitalCredentialController.$r8$lambda$SQjJBRt_hr9gtiig8apnw9bMnTc(cancellationSignal, controller, response);
    }
}
