/*
 * Replays one TextFieldsKt.TextFieldWithDefaults call: the constructor captures the value, change
 * callback, modifier, line limits, keyboard options, visual transformation, enabled flag, label,
 * placeholder and two flag words, and invoke forwards them with the composer, returning ap.d0_2.a.
 */
package app.ui.label;

import g1.d3_2;
import n0.v1_2;
import n0.w1_2;

public final class ComposableTextField2 implements pp.p_2 {

    public final String value;
    public final pp.l onValueChange;
    public final u1.i_2 modifier;
    public final int maxLines;
    public final v1_2 keyboardOptions;
    /**
     * Named visualTransform here but taken as visualTransformation and passed sixth, right after
     * keyboardOptions.
     */
    public final w1_2 visualTransform;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final int minLines;
    public final int changed;
    public final int defaults;

    public ComposableTextField2(String value, pp.l onValueChange, u1.i_2 modifier, int maxLines, v1_2 keyboardOptions, w1_2 visualTransformation, boolean enabled, String label, String placeholder, int minLines, int changed, int defaults)
    {

        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.visualTransform = visualTransformation;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.minLines = minLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        // The captured changed value, not changedObj, is used with its low bit set and passed
        // through d3_2.b; defaults reaches the call unchanged.
        int updatedChanged = d3_2.b(this.changed | 1);
        TextFieldsKt.TextFieldWithDefaults(value, onValueChange, modifier, maxLines, keyboardOptions, visualTransform, enabled, label, placeholder, minLines, composer, updatedChanged, defaults);

        return ap.d0_2.a;
    }
}
