/*
 * Renders a dialog header. When D accepts the changed bits, it calls
 * DialogComposables.HeaderWithIcon with the stored text and icon, 0L, null, and a modifier built
 * by f0.g2_2.i from Modifier.a_2.b; otherwise it skips the group.
 */
package app.theme3;

import ap.Unit;

import g1.Composer;

import pp.Function2;

import u1.Modifier;

public final class TitleComposable implements Function2 {
    public final String text;

    public final Integer icon;

    /**
     * The icon comes first in the constructor, although text is the first field and
     * HeaderWithIcon's first argument.
     */
    public TitleComposable(Integer num, String str) {
        this.text = str;
        this.icon = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;

        if (((Composer) obj).D(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = f0.g2_2.i(Modifier.a_2.b, 0.0f, 0.0f, 0.0f, 6, 7);
            DialogComposables.HeaderWithIcon(this.text, modifier, 0L, null, this.icon, (Composer) obj, 48);
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
