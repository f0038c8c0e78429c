/*
 * Places up to three placeables in order when invoked with a placement scope: first always, then
 * second and third only when they are non-null. Each is placed with its own pair of ints, and
 * first always uses 0 as the first value of its pair.
 */
package app.compose;

public final class PlaceableRangesLambda implements pp.l {
    public final r2.u1_2 first;
    public final int firstIndex;
    public final r2.u1_2 second;
    public final int secondStart;
    public final int secondEnd;
    public final r2.u1_2 third;
    public final int thirdStart;
    public final int thirdEnd;

    public PlaceableRangesLambda(r2.u1_2 first, int firstIndex, r2.u1_2 second, int secondStart, int secondEnd, r2.u1_2 third, int thirdStart, int thirdEnd) {
        this.first = first;
        this.firstIndex = firstIndex;
        this.second = second;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
        this.third = third;
        this.thirdStart = thirdStart;
        this.thirdEnd = thirdEnd;
    }

    @Override
    public final Object invoke(Object scope) {
        r2.u1_2.a_2 placeRelative = (r2.u1_2.a_2) scope;
        // first has no null check, unlike the other two, so it must be set.
        r2.u1_2.a_2.l(placeRelative, this.first, 0, this.firstIndex);
        r2.u1_2 placeable = this.second;
        // A null second or third is skipped, and its two ints are then not used.
        if (placeable != null) {
            r2.u1_2.a_2.l(placeRelative, placeable, this.secondStart, this.secondEnd);
        }
        r2.u1_2 placeable2 = this.third;
        if (placeable2 != null) {
            r2.u1_2.a_2.l(placeRelative, placeable2, this.thirdStart, this.thirdEnd);
        }
        return ap.d0_2.a;
    }
}
