/*
 * Draws a square control into a draw scope and then an animated partial stroke over it, reading
 * all of its inputs from captured state holders at draw time. The box is either one filled rounded
 * square or a filled inner square plus a stroked border, depending on whether the two colours
 * compare equal. The overlaid path is rebuilt in the objects held by layers on every call, so
 * those objects are reused scratch space shared by every invocation of this lambda.
 */
package app.compose;

public final class BorderDrawLambda implements pp.l {
    public final g1.u4_2 startColor;
    public final g1.u4_2 endColor;
    public final d2.i_2 stroke;
    public final g1.u4_2 size;
    public final g1.u4_2 x;
    public final g1.u4_2 y;
    public final d2.i_2 strokeWidth;
    public final JsonWriter2 layers;

    public BorderDrawLambda(g1.u4_2 startColor, g1.u4_2 endColor, d2.i_2 stroke, g1.u4_2 size, x.t1_2.d_2 x, x.t1_2.d_2 y, d2.i_2 strokeWidth, JsonWriter2 layers) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.stroke = stroke;
        this.size = size;
        this.x = x;
        this.y = y;
        this.strokeWidth = strokeWidth;
        this.layers = layers;
    }

    @Override
    public final Object invoke(Object scope) {
        d2.e_2 drawScope = (d2.e_2) scope;
        // Colours are read from the state holders on each draw, so a colour change takes effect on
        // the next frame without building a new lambda.
        long j = ((b2.c0_2) this.startColor.getValue()).a;
        long j2 = ((b2.c0_2) this.endColor.getValue()).a;
        float shapePxSize = drawScope.N0(ToggleKt.BORDER_WIDTH);
        d2.i_2 stroke = this.stroke;
        float strokeWidthPx = stroke.a;
        float halfStroke = strokeWidthPx / 2.0F;
        // The width is the high 32 bits of drawScope.k() read as float bits, and it is used for
        // both dimensions, so the drawn box is always square even if the scope is not.
        float width = Float.intBitsToFloat((int) (drawScope.k() >> 32));
        if (b2.c0_2.c(j, j2)) {
            // same colour: one filled box
            d2.e_2.E(drawScope, j, 0L,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(shapePxSize) << 32 | Float.floatToRawIntBits(shapePxSize) & 0xffffffffL,
                    d2.h_2.a, 226);
        } else {
            // filled inner box, then the border stroked in the second colour
            long topLeft = (long) Float.floatToRawIntBits(strokeWidthPx) << 32 | Float.floatToRawIntBits(strokeWidthPx) & 0xffffffffL;
            // With width 40 and stroke 2 the inner box starts at (2, 2) and is 36 by 36, so it
            // sits inside the border rather than under it.
            float innerSize = width - 2 * strokeWidthPx;
            // Clamped at zero so that a stroke wider than the corner radius gives a square corner
            // instead of a negative radius.
            float innerRadius = Math.max(0.0F, shapePxSize - strokeWidthPx);
            d2.e_2.E(drawScope, j, topLeft,
                    (long) Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                    d2.h_2.a, 224);
            // The border is drawn centred on its line, so it is offset by half a stroke and shrunk
            // by a full stroke; with width 40 and stroke 2 it starts at 1 and is 38 wide, and its
            // outer edge reaches 0 and 40.
            float borderSize = width - strokeWidthPx;
            float borderRadius = shapePxSize - halfStroke;
            d2.e_2.E(drawScope, j2,
                    (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(borderSize) << 32 | Float.floatToRawIntBits(borderSize) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 0xffffffffL,
                    stroke, 224);
        }
        long color = ((b2.c0_2) this.size.getValue()).a;
        float edge = ((Number) this.x.getValue()).floatValue();
        float pulse = ((Number) this.y.getValue()).floatValue();
        // The same square-width reading as above is repeated here, so path points scale with the
        // drawn box.
        float size2 = Float.intBitsToFloat((int) (drawScope.k() >> 32));
        // All three path points are fractions of size2 taken from fixed constants and the pulse
        // value, so the path follows the box when it resizes.
        float offsetX = m3.g_2.d(0.4F, 0.5F, pulse);
        float offsetY = m3.g_2.d(0.7F, 0.5F, pulse);
        float centerY = m3.g_2.d(0.5F, 0.5F, pulse);
        float growY = m3.g_2.d(0.3F, 0.5F, pulse);
        JsonWriter2 layers = this.layers;
        layers.path.n();
        b2.l path = layers.path;
        path.l(0.2F * size2, centerY * size2);
        path.r(offsetX * size2, offsetY * size2);
        path.r(0.8F * size2, size2 * growY);
        b2.m_2 measure = layers.measure;
        // The measure is loaded from the path only after all three points are added, so the length
        // read on the next lines covers the whole path.
        measure.c(path);
        b2.l clipPath = layers.clipPath;
        clipPath.n();
        // only the part of the check mark up to the animated fraction is drawn
        measure.b(0.0F, measure.a.getLength() * edge, clipPath);
        d2.e_2.g1(drawScope, layers.clipPath, color, this.strokeWidth, 52);
        return ap.d0_2.a;
    }
}
