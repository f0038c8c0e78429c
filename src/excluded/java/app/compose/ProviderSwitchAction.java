/*
 * Produces a value chosen by kind from a payload whose type depends on that kind. Kind 0 builds a
 * q3.f_2 from the item and two constants of e1.q0_2, kind 1 defers to
 * VerificationActivityKt.goBack, and any other kind reads the coroutine context of the payload.
 */
package app.compose;

import com.quadavex.ssom.registration.verify.VerificationActivityKt;

import e1.q0_2$b;

public final class ProviderSwitchAction implements pp.a_2 {
    public final int kind;
    public final Object payload;

    public ProviderSwitchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                q0_2$b item = (q0_2$b) this.payload;
                float value = m3.g_2.d(e1.q0_2.f, e1.q0_2.g, item.a());
                return new q3.f_2(value);
            }
            case 1:
                return VerificationActivityKt.goBack((pp.l) this.payload);
            // Any kind other than 0 or 1 lands here, so payload must then be an is.e0_2.
            default:
                return x.q1_2.g(((is.e0_2) this.payload).getCoroutineContext());
        }
    }
}
