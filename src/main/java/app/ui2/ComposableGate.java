/*
 * Compose content that builds the host fragment's content and invokes it with changed flags 0, or
 * skips the group.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableGate implements Function2 {
    public final ComposeDialogFragment host;

    public ComposableGate(ComposeDialogFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int flags = (Integer) b;
        // (flags & 3) != 2 is false only when nothing changed, e.g. flags 2. When shouldExecute
        // returns false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // createContent is called on every executed pass.
            host.createContent().invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
