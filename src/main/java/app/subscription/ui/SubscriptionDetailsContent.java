/*
 * Stores the fifteen arguments and three flag words of a SubscriptionCardKt.SubscriptionCard call,
 * and replays them with the Composer supplied to invoke before returning Unit. The argument list
 * mirrors the constructor order, so a change to the callee's parameters means updating the
 * constructor, the fields and invoke together.
 */
package app.subscription.ui;

import kotlin.Unit;
import com.quadavex.ssom.networking.apigateway.subscription.RenewalPrice;
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState;
import com.quadavex.ssom.networking.apigateway.subscription.Vendor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SubscriptionDetailsContent implements Function2 {
    public final String title;

    /**
     * The field named composer holds the Modifier, which is passed second, right after title.
     */
    public final Modifier composer;

    public final boolean enabled;

    public final boolean visible;

    public final SubscriptionState state;

    public final RenewalPrice renewalPrice;

    public final String description;

    public final boolean active;

    public final int count;

    public final String code;

    public final Vendor vendor;

    /**
     * A boxed Integer, so it can hold null, and it is forwarded without change.
     */
    public final Integer trialDays;

    public final boolean highlighted;

    public final String subtitle;

    /**
     * Passed as the last regular argument, just before the Composer, and never invoked here.
     */
    public final Function0 onClick;

    /**
     * invoke treats the three flag words differently, and only this one gets bit 0 set.
     */
    public final int changedFlags;

    public final int changedFlags2;

    public final int changedFlags3;

    public SubscriptionDetailsContent(String title, Modifier modifier, boolean enabled, boolean visible, SubscriptionState state, RenewalPrice renewalPrice, String description, boolean active, int count, String code, Vendor vendor, Integer trialDays, boolean highlighted, String subtitle, Function0 onClick, int changedFlags, int changedFlags2, int changedFlags3) {
        this.title = title;
        this.composer = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.state = state;
        this.renewalPrice = renewalPrice;
        this.description = description;
        this.active = active;
        this.count = count;
        this.code = code;
        this.vendor = vendor;
        this.trialDays = trialDays;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ((Number) changed).intValue();
        Composer composer = (Composer) rawComposer;
        // changedFlags becomes updateChangedFlags(changedFlags | 1), changedFlags2 goes through
        // updateChangedFlags unchanged, and changedFlags3 passes raw. For example, 0, 0, 0 arrive
        // as updateChangedFlags(1), updateChangedFlags(0) and 0.
        SubscriptionCardKt.SubscriptionCard(
                this.title,
                this.composer,
                this.enabled,
                this.visible,
                this.state,
                this.renewalPrice,
                this.description,
                this.active,
                this.count,
                this.code,
                this.vendor,
                this.trialDays,
                this.highlighted,
                this.subtitle,
                this.onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2),
                this.changedFlags3
        );
        return Unit.INSTANCE;
    }
}
