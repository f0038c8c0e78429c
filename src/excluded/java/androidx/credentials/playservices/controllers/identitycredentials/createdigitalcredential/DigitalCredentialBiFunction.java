/*
 * Holds only a mode code, so one two-argument Kotlin function type can route its two call
 * arguments to either of two unrelated static helpers.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import android.os.CancellationSignal;
import android.os.Vibrator;

import com.quadavex.ssom.game.SSOHapticTypes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DigitalCredentialBiFunction implements Function2 {
    public final int mode;

    public DigitalCredentialBiFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Mode 0 treats the arguments as a CancellationSignal and a Function0 and hands them to
        // the controller helper. Every other value treats them as a Vibrator and an Integer for
        // SSOHapticTypes.vibrateSequenceE.
        switch (this.mode) {
            case 0:
                return CreateDigitalCredentialController.$r8$lambda$J1htrB2uNdrJnHrX43CVgGEgs7o((CancellationSignal) first, (Function0) second);
            default:
                return SSOHapticTypes.vibrateSequenceE((Vibrator) first, (Integer) second);
        }
    }
}
