/*
 * Stores every argument of DialogComposables.ButtonBar so the composer can run the call again.
 * invoke passes back the stored text, click handler, modifier, ButtonLayout placement, enabled
 * flag, label and secondary action in that order.
 */
package app.theme3;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function0;
import pp.Function2;

import u1.Modifier;

public final class ListItemComposable implements Function2 {
    public final String text;

    public final Function0 onClick;

    public final Modifier modifier;

    public final ButtonLayout placement;

    public final boolean enabled;

    public final String label;

    public final int changed;

    public final Function0 secondaryAction;

    /**
     * secondaryAction is the seventh parameter and changed the eighth, although the fields are
     * declared in a different order.
     */
    public ListItemComposable(String str, Function0 function0, Modifier modifier, ButtonLayout buttonLayout, boolean z, String str2, Function0 function02, int i) {
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.placement = buttonLayout;
        this.enabled = z;
        this.label = str2;
        this.secondaryAction = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is set before d3_2.b; for example, a stored changed value of 6 becomes 7
        // before the call.
        int updateChangedFlags = d3_2.b(this.changed | 1);

        DialogComposables.ButtonBar(this.text, this.onClick, this.modifier, this.placement, this.enabled, this.label, this.secondaryAction, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
