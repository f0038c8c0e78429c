/*
 * Places a composable lambda inside RedeemScreen.RedeemContent. The content is first wrapped in
 * ZeroIndexInvoker, which calls it with a changed value of 0, and the whole call is skipped when D
 * rejects the incoming changed bits.
 */
package app.ingameoverlay;

import ap.Unit;

import app.markwon.compose.RedeemScreen;

import g1.Composer;

import pp.Function2;

public final class ContentWrapperComposable implements Function2 {
    public final o1.g_2 content;

    public ContentWrapperComposable(o1.g_2 composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;

        if (((Composer) obj).D(intValue & 1, (intValue & 3) != 2)) {
            RedeemScreen.RedeemContent(o1.h_2.b(-227937821, new ZeroIndexInvoker(this.content), (Composer) obj), (Composer) obj, 6);
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
