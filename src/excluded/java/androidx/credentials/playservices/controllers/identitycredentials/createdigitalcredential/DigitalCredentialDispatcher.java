/*
 * Adapts a captured value to a one-argument Kotlin function by mode. Mode 0 forwards the call
 * argument with the controller to a controller helper. Every other mode applies a float change to
 * a running amount kept within bounds.
 */
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import g1.g4_2;

import kotlin.jvm.functions.Function1;

import n0.p3_2;

public final class DigitalCredentialDispatcher implements Function1 {
    public final int mode;
    public final Object value;

    public DigitalCredentialDispatcher(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object value = this.value;
        switch (mode) {
            case 0:
                return CreateDigitalCredentialController.$r8$lambda$rga2cxlXeRWkItvs7cNWzi13zf4((CreateDigitalCredentialController) value, (d5.g_2) obj);
            default:
                p3_2 state = (p3_2) value;
                float floatValue = ((Float) obj).floatValue();
                g4_2 current = state.a;
                // The change is added to a.m() and compared with b.m(). For example, with a.m() =
                // 3 and b.m() = 5, a change of 4 gives 7, which is above 5, so only 2 is applied
                // and a becomes 5. A change of -5 gives -2, so -3 is applied and a becomes 0.
                float target = current.m() + floatValue;
                g4_2 limit = state.b;
                // Clamp the change so the new value stays between 0 and the limit
                float clampedValue = target > limit.m() ? limit.m() - current.m() : target < 0.0f ? -current.m() : floatValue;
                current.j(current.m() + clampedValue);
                // Returns the change actually applied rather than the one requested, so a caller
                // can tell how much was absorbed at a bound.
                return Float.valueOf(clampedValue);
        }
    }
}
