/*
 * Holds a mode code so one two-argument Kotlin function type can route its arguments to a password
 * controller helper or to a Compose preview function.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import android.os.CancellationSignal;

import androidx.compose.runtime.Composer;

import com.quadavex.ssom.registration.verify.ComposableSingletons$VerificationActivityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordCredentialBiFunction implements Function2 {
    public final int mode;

    public PasswordCredentialBiFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Mode 0 casts the arguments to a CancellationSignal and a Function0. Every other mode
        // casts them to a Composer and an Integer for ErrorRetryPreview.
        switch (this.mode) {
            case 0:
                return CreatePasswordCredentialController.$r8$lambda$Quqqj6qbZSWGgsJrcTRm9MJ7N5o((CancellationSignal) first, (Function0) second);
            default:
                return ComposableSingletons$VerificationActivityKt.ErrorRetryPreview((Composer) first, (Integer) second);
        }
    }
}
