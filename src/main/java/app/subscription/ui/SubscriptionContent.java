/*
 * Captures a Subscription, a click handler and flags. On invoke it calls
 * SubscriptionSectionKtKt.SubscriptionCard with them and the given Composer, then returns Unit.
 */
package app.subscription.ui;

import kotlin.Unit;
import com.quadavex.ssom.networking.apigateway.subscription.Subscription;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionContent implements Function2 {
    public final Subscription subscription;

    /**
     * Passed to the callee without being called here.
     */
    public final Function0 onClick;

    public final int changedFlags;

    public SubscriptionContent(Subscription subscription, Function0 onClick, int changedFlags) {
        this.subscription = subscription;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // The stored flags are ORed with 1 before updateChangedFlags, so a stored 0 goes in as 1
        // and a stored 2 as 3.
        SubscriptionSectionKtKt.SubscriptionCard(
                this.subscription,
                this.onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
