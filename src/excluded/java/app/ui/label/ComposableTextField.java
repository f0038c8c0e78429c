/*
 * Replays one TextFieldsKt.SimpleTextField call with the eight values captured at construction and
 * the composer given to invoke, returning ap.d0_2.a.
 */
package app.ui.label;

import g1.d3_2;
import n0.v1_2;

public final class ComposableTextField implements pp.p_2 {
    public final String value;
    public final pp.l onValueChange;
    public final u1.i_2 modifier;
    /**
     * maxLines and minLines are forwarded exactly as given; no range check is made here.
     */
    public final int maxLines;
    public final v1_2 keyboardOptions;
    public final String placeholder;
    public final int minLines;
    public final String supportingText;

    public ComposableTextField(String value, pp.l onValueChange, u1.i_2 modifier, int maxLines, v1_2 keyboardOptions, String placeholder, int minLines, String supportingText, int changed)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.placeholder = placeholder;
        this.minLines = minLines;
        this.supportingText = supportingText;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        // The flag word comes from this fixed constant through d3_2.b; changedObj is not read.
        int updatedChanged = d3_2.b(12582961);
        TextFieldsKt.SimpleTextField(value, onValueChange, modifier, maxLines, keyboardOptions, placeholder, minLines, supportingText, composer, updatedChanged);

        return ap.d0_2.a;
    }
}
