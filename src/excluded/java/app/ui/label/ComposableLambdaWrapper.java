/*
 * Replays one IconButtons.CloseIconButton call: the constructor captures its arguments, and invoke
 * forwards them with the composer and returns ap.d0_2.a.
 */
package app.ui.label;

import f0.i2_2;
import g1.d3_2;

public final class ComposableLambdaWrapper implements pp.p_2 {
    public final u1.i_2 modifier;
    public final boolean enabled;
    public final i2_2 shape;
    public final pp.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ComposableLambdaWrapper(u1.i_2 modifier, boolean enabled, i2_2 shape, pp.a_2 onClick, int changed, int defaults)
    {
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        // The captured flags are used instead of changedObj; their low bit is set before d3_2.b,
        // and defaults goes through untouched.
        int updatedChanged = d3_2.b(changed | 1);
        IconButtons.CloseIconButton(modifier, enabled, shape, onClick, composer, updatedChanged, defaults);

        return ap.d0_2.a;
    }
}
