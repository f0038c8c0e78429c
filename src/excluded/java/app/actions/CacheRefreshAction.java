/*
 * Renders a campaign card by holding nine values and, when invoked with a composer and an int,
 * passing them all on to CampaignCardKt.CampaignCard together with a flags value from d3_2.b(1),
 * then returning Unit.
 */
package app.actions;

import ap.Unit;

import g1.d3_2;
import g1.p_2;

import java.util.Date;

import pp.Function0;
import pp.Function2;

import u1.i_2;

/**
 * Every field is final and set once in the constructor, so each invoke passes the same values on.
 */
public final class CacheRefreshAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final Date date;
    public final String body;
    public final String link;
    public final i_2 scope;
    public final long startTime;
    public final long endTime;
    public final Function0 onDone;

    public CacheRefreshAction(String str, String str2, Date date, String str3, String str4, i_2 modifier, long j, long j2, Function0 function0, int i) {
        this.title = str;
        this.subtitle = str2;
        this.date = date;
        this.body = str3;
        this.link = str4;
        this.scope = modifier;
        this.startTime = j;
        this.endTime = j2;
        this.onDone = function0;
    }

    @Override // pp.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1 through d3_2.b, not from the second argument, which
        // is only read as an int.
        int updateChangedFlags = d3_2.b(1);
        CampaignCardKt.CampaignCard(this.title, this.subtitle, this.date, this.body, this.link, this.scope, this.startTime, this.endTime, this.onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
