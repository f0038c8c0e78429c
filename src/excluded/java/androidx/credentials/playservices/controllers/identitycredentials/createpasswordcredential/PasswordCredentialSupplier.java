/*
 * As a no-argument Kotlin function, mode 0 returns a password controller helper's result. Every
 * other mode computes a flag from a y_2 owner and passes it to f on the owner's g0_2 callback. The
 * flag is true only when owner.g allows it and more than one entry's o is not a p0_2.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import b9.p0_2;
import b9.t_2;
import b9.y_2;

import bp.q_2;

import d.g0_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordCredentialSupplier implements Function0 {
    public final int mode;
    public final Object state;

    public PasswordCredentialSupplier(int mode, Object state) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Object state = this.state;
        switch (mode) {
            case 0:
                return CreatePasswordCredentialController.$r8$lambda$BTMHy4P8A0apWaJenJDNr6V_Osw((CreatePasswordCredentialController) state);
            default:
                y_2 owner = (y_2) state;
                g0_2 callback = owner.f;
                boolean allowed = owner.g;
                boolean enable = false;
                // When owner.g is false, the list is not read at all and f receives false.
                if (allowed) {
                    bp.m_2<t_2> entries = owner.b.f;
                    int count = 0;
                    // An empty list skips the loop and leaves count at 0, so the flag stays false.
                    if (entries == null || !entries.isEmpty()) {
                        Iterator it = entries.iterator();
                        count = 0;
                        // Count the entries whose target is not a p0_2
                        while (it.hasNext()) {
                            // The count check runs only after an increment. A negative count would
                            // mean it had wrapped past Integer.MAX_VALUE, and the loop stops by
                            // calling q_2.n.
                            if (!(((t_2) it.next()).o instanceof p0_2) && (count = count + 1) < 0) {
                                q_2.n();
                                throw null;
                            }
                        }
                    }
                    // A count of one is not enough. For example, entries whose o values are a p0_2
                    // and two other objects give 2 and enable the flag, while a single other
                    // object gives 1 and leaves it false.
                    if (count > 1) {
                        enable = true;
                    }
                }
                // The flag goes to f on every call, whether it is true or false.
                callback.f(enable);
                return Unit.INSTANCE;
        }
    }
}
