/*
 * Calls RepeatOnLifecycleEffect again with the captured state, content and flags, using the
 * composer it is invoked with. The second argument must be an Integer, is otherwise unused, and
 * Unit.INSTANCE is returned.
 */
package app.compose2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Holds a Lifecycle.State, passed as the first argument to RepeatOnLifecycleEffect.
     */
    public final androidx.lifecycle.Lifecycle.State owner;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Holds the caller's flag word, which is adjusted before each use.
     */
    public final int changed;
    public final int defaultsChanged;

    public ComposeRenderer(androidx.lifecycle.Lifecycle.State owner, kotlin.jvm.functions.Function2 content, int changed, int defaultsChanged) {
        this.owner = owner;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Integer) flags).getClass();
        // Bit 0 is set before updateChangedFlags. For example, changed 4 becomes 5, and changed 5 stays 5.
        // defaultsChanged passes through as is.
        int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RepeatOnLifecycleEffectKt.RepeatOnLifecycleEffect(owner, content, composer, bits, defaultsChanged);
        return Unit.INSTANCE;
    }
}
