package app.actions;

import ap.Unit;

import analytics2.Analytics;
import analytics2.Destination;

import app.navigation.Route;

import app.ui2.Resource;

import b9.y_2;

import com.quadavex.ssom.networking.apigateway.campaign.Campaign;
import com.quadavex.ssom.networking.apigateway.campaign.CampaignCallToAction;

import gs.o_2;

import java.util.List;

import pp.Function0;

import u2.j3_2;

public final class CampaignClickAction implements Function0 {
    public final Analytics campaignStore;
    public final Resource campaignState;
    public final int index;
    public final j3_2 linkHandler;
    public final y_2 analytics;

    public CampaignClickAction(Analytics campaignStore, Resource campaignState, int i, j3_2 linkHandler, y_2 tracker) {
        this.campaignStore = campaignStore;
        this.campaignState = campaignState;
        this.index = i;
        this.linkHandler = linkHandler;
        this.analytics = tracker;
    }

    @Override // pp.Function0
    public final Object invoke() {
        // The event is logged before the list lookup, so it is recorded even when that lookup
        // throws.
        Destination.Banner.Action.Back action = Destination.Banner.Action.Back.instance;
        this.campaignStore.logEvent(action);
        // Assumes campaignState is Resource.Data holding a List of Campaign. Any other state, or
        // an index outside the list, throws here.
        CampaignCallToAction campaignCallToAction = ((Campaign) ((List) ((Resource.Data) this.campaignState).data).get(this.index)).getCallToAction();
        // Web links go to linkHandler. Every other link is used as the shop category.
        if (campaignCallToAction.isWebLink()) {
            String link = campaignCallToAction.getLink();
            this.linkHandler.a(link);
        } else {
            Route shop = Route.ShopRoute.instance;
            String link2 = campaignCallToAction.getLink();
            shop.getClass();
            String str = shop.path;
            // A null link is replaced with an empty string before it is put into the shop path.
            if (link2 == null) {
                link2 = "";
            }
            String url = o_2.O(str, "{category}", link2);
            y_2.c(this.analytics, url);
        }
        return Unit.INSTANCE;
    }
}
