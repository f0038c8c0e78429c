/*
 * Holds the arguments of a RedeemVoucherCodeKtKt.RedeemVoucherCode call and replays them with the
 * Composer passed to invoke, then returns Unit.
 */
package app.subscription.ui;

import app.ui2.Resource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class StateBoundContent implements Function2 {
    public final boolean enabled;

    public final Resource style;

    /**
     * The field named composer holds the Modifier, which is passed third, between style and
     * showLabel.
     */
    public final Modifier composer;

    public final boolean showLabel;

    /**
     * Handed to the callee as is; nothing in this class invokes it.
     */
    public final Function1 onEvent;

    public final int changedFlags;

    public StateBoundContent(boolean enabled, Resource style, Modifier modifier, boolean showLabel, Function1 onEvent, int changedFlags) {
        this.enabled = enabled;
        this.style = style;
        this.composer = modifier;
        this.showLabel = showLabel;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The stored flags gain bit 0 before updateChangedFlags, so 4 becomes 5. The trailing int
        // is always 0, whatever the fields hold.
        RedeemVoucherCodeKtKt.RedeemVoucherCode(
                this.enabled,
                this.style,
                this.composer,
                this.showLabel,
                this.onEvent,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                0
        );
        return kotlin.Unit.INSTANCE;
    }
}
