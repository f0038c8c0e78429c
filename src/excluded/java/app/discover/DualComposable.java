/*
 * Serves two restart callbacks from one class, told apart by $variant. Variant 0 casts its first
 * five captured values to four Strings and a u1.i_2 and calls StoreSKUStarCoinSlide. Any other
 * variant casts the first, second and fifth to t1_2, t1_2.d_2 and f0_2 and calls d2_2.a. Both
 * paths take their flags from the stored call flags with the lowest bit set, and both return Unit.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.anim.d2_2;
import app.anim.f0_2;
import app.anim.t1_2;

public final class DualComposable implements Function2 {
    /**
     * Only 0 is matched. Every other value, negatives included, takes the default branch.
     */
    public final int $variant;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    public final int $callArgs;

    /**
     * The variant comes last, after the call flags. Each stored value must have the runtime type
     * its variant casts it to, or invoke throws ClassCastException.
     */
    public DualComposable(Object first, Object second, Object third, Object fourth, Object fifth, int i, int variant) {
        this.$variant = variant;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$fourth = fourth;
        this.$fifth = fifth;
        this.$callArgs = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant decides how the captured values are read and which composable is called
        switch (this.$variant) {
            case 0:
                {
                    String first = (String) this.$first;
                    String second = (String) this.$second;
                    String third = (String) this.$third;
                    String fourth = (String) this.$fourth;
                    u1.i_2 fifth = (u1.i_2) this.$fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    StoreSKUStarCoinSlideKt.StoreSKUStarCoinSlide(first, second, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$callArgs | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    t1_2 first = (t1_2) this.$first;
                    // The third and fourth values are passed to d2_2.a as plain Objects, so their
                    // types are not checked here.
                    t1_2.d_2 second = (t1_2.d_2) this.$second;
                    f0_2 fifth = (f0_2) this.$fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // For example, stored flags of 0 become updateChangedFlags(1), and 4 becomes
                    // updateChangedFlags(5).
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$callArgs | 1);
                    d2_2.a(first, second, this.$third, this.$fourth, fifth, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
