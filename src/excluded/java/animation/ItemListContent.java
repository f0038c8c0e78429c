/*
 * Holds a list, a modifier, z0_2 content and flags, and each invoke with a Composer calls
 * FrameAnimationKt.animateFrames with those stored values, returning Unit.
 */
package animation;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import java.util.List;

import pp.Function2;

import u1.Modifier;

import app.anim.z0_2;

public final class ItemListContent implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final z0_2 content;
    public final int flags;

    public ItemListContent(List items, Modifier modifier, z0_2 content, int flags) {
        this.items = items;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        // Bit 0 is forced on before d3_2.b, so flags of 6 become 7, and flags of 7 stay 7.
        int changed = d3_2.b(flags | 1);

        FrameAnimationKt.animateFrames(items, modifier, content, composer, changed);

        return Unit.INSTANCE;
    }
}
