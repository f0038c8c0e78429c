package app.compose2;

import ap.d0_2;

import g1.d3_2;
import g1.p_2;

public final class ComposeRenderer implements pp.p_2 {
    public final androidx.lifecycle.l.b_2 owner;
    public final pp.p_2 content;
    public final int changed;
    public final int defaultsChanged;

    public ComposeRenderer(androidx.lifecycle.l.b_2 owner, pp.p_2 content, int changed, int defaultsChanged) {
        this.owner = owner;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        p_2 composer = (p_2) composerValue;
        ((Integer) flags).getClass();
        // Bit 0 is set before d3_2.b. For example, changed 4 becomes 5, and changed 5 stays 5.
        // defaultsChanged passes through as is.
        int bits = d3_2.b(changed | 1);
        RepeatOnLifecycleEffectKt.RepeatOnLifecycleEffect(owner, content, composer, bits, defaultsChanged);
        return d0_2.a;
    }
}
