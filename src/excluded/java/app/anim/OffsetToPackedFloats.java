package app.anim;

import pp.Function1;

import app.anim.o_2;

public final class OffsetToPackedFloats implements Function1 {
    @Override
    public final Object invoke(Object vector) {
        o_2 offset = (o_2) vector;
        float first = offset.a;
        float second = offset.b;
        // first float in the high 32 bits, second in the low 32 bits
        long high = Float.floatToRawIntBits(first);
        // The mask is needed because the int bits sign-extend; without it a negative second value
        // would fill the high 32 bits with ones.
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        return new q3.h_2(packed);
    }
}
