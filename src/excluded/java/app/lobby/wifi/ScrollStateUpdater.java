/*
 * Snaps an x/y position, held in two u1_2 states, to an edge of the area whose size is packed in
 * sizeState. First it sets offsetX to true. Then each axis is compared with half the area: below
 * the half it moves to 0, otherwise to the area extent minus the matching half of density.a().
 * Last, it sets visible to whether x, read back after the move, lies in the left half.
 */
package app.lobby.wifi;

import ap.Unit;

import g1.State;
import g1.MutableState;
import g1.u1_2;

import pp.Function0;

public final class ScrollStateUpdater implements Function0 {
    public final n2.d0_2 density;
    public final MutableState offsetX;
    public final MutableState sizeState;
    public final u1_2 xState;
    public final u1_2 yState;
    public final MutableState visible;

    public ScrollStateUpdater(
            n2.d0_2 density,
            MutableState offsetX,
            MutableState sizeState,
            u1_2 xState,
            u1_2 yState,
            MutableState visible
    ) {
        this.density = density;
        this.offsetX = offsetX;
        this.sizeState = sizeState;
        this.xState = xState;
        this.yState = yState;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        Boolean trueValue = Boolean.TRUE;
        offsetX.setValue(trueValue);

        State stateRef = this.sizeState;
        q3.n_2 sizeValue = (q3.n_2) stateRef.getValue();

        // Width and height are packed into the high and low 32 bits
        long packed = sizeValue.a;
        // The shift is arithmetic and the int cast keeps the high word as a signed value. The
        // height comes from the low word below.
        int widthInt = (int) (packed >> 32);

        Object sizeValue2 = stateRef.getValue();
        q3.n_2 sizeValue3 = (q3.n_2) sizeValue2;

        int heightInt = (int) (sizeValue3.a & 0xFFFFFFFFL);

        // Integer halves round down, so a width of 1081 gives 540.
        int halfWidth = widthInt / 2;
        int halfHeight = heightInt / 2;

        u1_2 xAnim = this.xState;

        float xVal = xAnim.m();

        n2.d0_2 sizeRef = this.density;

        // Snap to the nearer edge
        if (xVal < (float) halfWidth) {
            xVal = 0.0F;
        } else {
            // With width 1080, x 700 and a high word of 200 from density.a(), x moves to 880. An x
            // of 300 would move it to 0.
            long density2 = sizeRef.a();
            int right = (int) (density2 >> 32);
            xVal = (float) (widthInt - right);
        }

        xAnim.j(xVal);

        u1_2 yAnim = this.yState;

        float yVal = yAnim.m();

        if (yVal < (float) halfHeight) {
            yVal = 0.0F;
        } else {
            long density2 = sizeRef.a();
            int right = (int) (density2 & 0xFFFFFFFFL);
            yVal = (float) (heightInt - right);
        }

        yAnim.j(yVal);

        // x is read back through m() after j, rather than taken from xVal.
        float targetX = xAnim.m();
        // The test is strictly less than, so an x exactly at halfWidth counts as the right side,
        // both here and in the snap test.
        Boolean centered = targetX < (float) halfWidth;

        this.visible.setValue(centered);

        return Unit.INSTANCE;
    }
}
