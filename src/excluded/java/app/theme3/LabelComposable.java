/*
 * Replays DialogComposables.TextAction with the captured text, enabled flag and click handler. Its
 * changed flags always come from d3_2.b(385), whatever value arrives as the second argument.
 */
package app.theme3;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function1;
import pp.Function2;

public final class LabelComposable implements Function2 {
    public final String text;

    public final boolean enabled;

    public final Function1 onClick;

    public LabelComposable(String str, boolean z, Function1 function1, int i) {
        this.text = str;
        this.enabled = z;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags = d3_2.b(385);

        DialogComposables.TextAction(this.text, this.enabled, this.onClick, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
