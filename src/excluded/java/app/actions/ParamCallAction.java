package app.actions;

import ap.Unit;

import g1.d3_2;
import g1.p_2;

import pp.Function1;
import pp.Function2;

import u1.i_2;

/**
 * Replays one CampaignIndicators call with a new composer. The constructor's last int is dropped.
 */
public final class ParamCallAction implements Function2 {
    public final int width;
    public final int height;
    public final Function1 callback;
    public final i_2 state;

    public ParamCallAction(int i, int i2, Function1 function1, i_2 modifier, int i3) {
        this.width = i;
        this.height = i2;
        this.callback = function1;
        this.state = modifier;
    }

    @Override // pp.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored, and the flags always derive from the constant 1.
        int updateChangedFlags = d3_2.b(1);
        CampaignCarouselKt.CampaignIndicators(this.width, this.height, this.callback, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
