package app.ui.label;

import g1.d3_2;

public final class ComposableLabelledText implements pp.p_2 {
    public final String value;
    public final pp.l onValueChange;
    public final u1.i_2 modifier;
    public final String label;

    public ComposableLabelledText(String value, pp.l onValueChange, u1.i_2 modifier, String label, int changed)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        // A fixed flag value of 433 is used, not one taken from changedObj.
        int updatedChanged = d3_2.b(433);

        // Calls PlainTextField again with the captured value, callback, modifier and label.
        TextFieldsKt.PlainTextField(value, onValueChange, modifier, label, composer, updatedChanged);

        return ap.d0_2.a;
    }
}
