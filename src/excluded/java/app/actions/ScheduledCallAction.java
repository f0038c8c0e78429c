package app.actions;

import ap.Unit;

import app.ui2.Resource;

import f0.k2_2;

import g1.d3_2;
import g1.p_2;

import pp.Function0;
import pp.Function2;

import u1.i_2;

/**
 * Replays one CampaignCarousel call with a new composer. The constructor's trailing int is not
 * stored.
 */
public final class ScheduledCallAction implements Function2 {
    public final i_2 state;
    public final Resource repository;
    public final k2_2 store;
    public final Function0 onDone;

    public ScheduledCallAction(i_2 modifier, Resource resource, k2_2 store, Function0 function0, int i) {
        this.state = modifier;
        this.repository = resource;
        this.store = store;
        this.onDone = function0;
    }

    @Override // pp.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored, and the flags always derive from the constant 1.
        int updateChangedFlags = d3_2.b(1);
        CampaignCarouselKt.CampaignCarousel(this.state, this.repository, this.store, this.onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
