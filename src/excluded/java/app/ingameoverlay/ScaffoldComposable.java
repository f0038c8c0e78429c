/*
 * Entry point for the overlay UI. It passes a ContentComposable built for the given view model to
 * i1.g_2.a with a changed value of 6, and skips the group when D rejects the incoming changed
 * bits.
 */
package app.ingameoverlay;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class ScaffoldComposable implements Function2 {
    public final ZenbeTor viewModel;

    public ScaffoldComposable(ZenbeTor zenbeTor) {
        this.viewModel = zenbeTor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;

        if (((Composer) obj).D(intValue & 1, (intValue & 3) != 2)) {
            i1.g_2.a(o1.h_2.b(2017769834, new ContentComposable(this.viewModel), (Composer) obj), (Composer) obj, 6);
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
