/*
 * Wraps content in analytics provision. provideAnalytics gets a ContentWrapperComposable, which
 * puts the content inside RedeemScreen.RedeemContent. The nesting is therefore analytics
 * outermost, then the redeem content, then the caller's lambda.
 */
package app.ingameoverlay;

import analytics2.LocalAnalyticsKt;

import ap.Unit;

import g1.Composer;

import pp.Function2;

public final class PreviewScaffoldComposable implements Function2 {
    public final o1.g_2 content;

    public PreviewScaffoldComposable(o1.g_2 composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;

        if (((Composer) obj).D(intValue & 1, (intValue & 3) != 2)) {
            LocalAnalyticsKt.provideAnalytics(o1.h_2.b(317181676, new ContentWrapperComposable(this.content), (Composer) obj), (Composer) obj, 6);
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
