/*
 * Clips drawing to a horizontal band sized from a packed width and height held in state, then
 * draws the content inside that clip. The band is placed by the alignment within the width left
 * after the layout-direction-aware start and end padding, then widened by ScreenKt.ITEM_PADDING on
 * each side and clamped to the canvas. When the stored width is not positive the content is drawn
 * with no clip at all.
 */
package app.compose;

import d2.a_2$b;

public final class ClipDrawLambda implements pp.l {
    public final e1.i0_2 state;
    public final f0.i2_2 padding;
    public final u1.c_2.b_2 alignment;

    public ClipDrawLambda(e1.i0_2 state, f0.i2_2 padding, u1.c_2.b_2 alignment) {
        this.state = state;
        this.padding = padding;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object scope) {
        d2.c_2 drawContext = (d2.c_2) scope;
        long packedSize = ((a2.j_2) this.state.get()).a;
        float width = Float.intBitsToFloat((int) (packedSize >> 32));
        // The width is the high 32 bits of the packed size read as a float; zero or a negative
        // value skips the clip entirely.
        if (width > 0.0f) {
            float sinWeight = drawContext.N0(ScreenKt.ITEM_PADDING);
            q3.o_2 layoutDirection = drawContext.getLayoutDirection();
            f0.i2_2 paddingValues = this.padding;
            float x1 = drawContext.N0(paddingValues.b(layoutDirection));
            float x2 = drawContext.N0(paddingValues.a(drawContext.getLayoutDirection()));
            int iWidth = rp.a_2.b(width);
            // The free width is the canvas width minus both paddings, rounded to an int just as
            // the band width is, before the alignment places the band in it.
            int size = rp.a_2.b((Float.intBitsToFloat((int) (drawContext.k() >> 32)) - x1) - x2);
            q3.o_2 layoutDirection2 = drawContext.getLayoutDirection();
            // The start padding is added back because the alignment offset is measured inside the
            // padded area.
            float fAlign = this.alignment.a(iWidth, size, layoutDirection2) + x1;
            float f = 2;
            float margin = width / f;
            float x = fAlign + margin;
            float x3 = x - margin;
            // The band is grown by the padding on each side; with fAlign 10, width 40 and padding
            // 8, x is 30, the left edge 2 and the right edge 58.
            float x4 = x3 - sinWeight;
            if (x4 < 0.0f) {
                x4 = 0.0f;
            }
            float x5 = (x + margin) + sinWeight;
            float width3 = Float.intBitsToFloat((int) (drawContext.k() >> 32));
            if (x5 > width3) {
                x5 = width3;
            }
            // The height comes from the low 32 bits of the same packed value, and the band runs
            // from minus half of it to plus half of it.
            float packedHeight = Float.intBitsToFloat((int) (packedSize & 4294967295L));
            float x7 = -packedHeight / f;
            float height = packedHeight / f;
            a_2$b context = drawContext.Q0();
            long j = context.d();
            context.a().d();
            // The value saved from context.d() is handed to c2.i_2.a in finally, so that step runs
            // even when the clipped drawing throws.
            try {
                context.a.b(x4, x7, x5, height, 0);
                drawContext.H1();
            } finally {
                c2.i_2.a(context, j);
            }
        } else {
            drawContext.H1();
        }
        return ap.d0_2.a;
    }
}
