/*
 * A recompose lambda for ReviewPromptContent. It keeps two Function1 and two Function0 callbacks,
 * a modifier, the caller's changed flags and a last int, and passes them all back on each restart.
 * Unlike the lambdas that build their flags from the constant 1, this one ORs 1 into the stored
 * flags, so earlier change bits carry over.
 */
package reviewprompt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThreeActionHandler implements Function2 {
    public final Function1 first;
    public final Function0 second;
    public final Function0 third;
    public final Function1 fourth;
    public final Modifier state;
    public final int flags;
    public final int value;

    public ThreeActionHandler(
            Function1 first,
            Function0 second,
            Function0 third,
            Function1 fourth,
            Modifier state,
            int flags,
            int value
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.flags = flags;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        ((Number)arg2).intValue();

        // Example: stored flags of 6 become 7 before updateChangedFlags processes them.
        int id = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // value is passed unchanged in the final slot, after the recomputed flags.
        ReviewPromptDialogKt.ReviewPromptContent(
                this.first,
                this.second,
                this.third,
                this.fourth,
                this.state,
                composer,
                id,
                this.value
        );

        return Unit.INSTANCE;
    }
}
