/*
 * Function that throws IllegalStateException on every invoke, so no caller ever gets a value back
 * from it.
 */
package app.navhost;

import kotlin.jvm.functions.Function0;

public final class MissingNavControllerProvider implements Function0 {
    @Override // Function0
    public final Object invoke() {
        throw new IllegalStateException("No NavController provided");
    }
}
