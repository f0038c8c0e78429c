/*
 * Each time it is invoked, hands a new SkuPriceLookupEffect, built from the captured state holder
 * and information section, to is.f_2.f along with the captured scope, then returns Unit.
 */
package app.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLauncher implements Function0 {
    public final is.e0_2 $scope;
    public final s1.y_2 $state;
    public final SkuUiState.SkuInformationSection $info;

    public CoroutineLauncher(is.e0_2 coroutineScope, s1.y_2 stateHolder, SkuUiState.SkuInformationSection skuInformationSection) {
        this.$scope = coroutineScope;
        this.$state = stateHolder;
        this.$info = skuInformationSection;
    }

    @Override
    public final Object invoke() {
        // A new effect object is built on every call, so repeated invocations never share one.
        is.f_2.f(this.$scope, null, null, new SkuPriceLookupEffect(this.$state, this.$info, null), 3);
        return Unit.INSTANCE;
    }
}
