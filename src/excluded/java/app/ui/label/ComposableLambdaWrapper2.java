/*
 * Replays one IconButtons.BackIconButton call with the icon, modifier, shape, enabled flag and
 * click action captured at construction, returning ap.d0_2.a.
 */
package app.ui.label;

import f0.i2_2;
import f0.n_2;
import g1.d3_2;

public final class ComposableLambdaWrapper2 implements pp.p_2 {
    public final n_2 icon;
    public final u1.i_2 modifier;
    public final i2_2 shape;
    public final boolean enabled;
    public final pp.a_2 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Keep this order: shape comes before enabled here, the reverse of ComposableLambdaWrapper.
     */
    public ComposableLambdaWrapper2(n_2 icon, u1.i_2 modifier, i2_2 shape, boolean enabled, pp.a_2 onClick, int changed, int defaults)
    {
        this.icon = icon;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        g1.p_2 composer = (g1.p_2) composerObj;
        // changedObj is ignored; the captured flags get their low bit set before d3_2.b.
        int updatedChanged = d3_2.b(changed | 1);
        IconButtons.BackIconButton(icon, modifier, shape, enabled, onClick, composer, updatedChanged, defaults);

        return ap.d0_2.a;
    }
}
