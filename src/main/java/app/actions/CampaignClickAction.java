/*
 * Handles a click on the campaign at index. It logs a Back banner action to Analytics, then reads
 * that campaign's call-to-action from campaignState. A web link is opened through the UriHandler;
 * any other link is put into the shop route's path and navigated to with the NavController.
 */
package app.actions;

import kotlin.Unit;

import analytics2.Analytics;
import analytics2.Destination;

import app.navigation.Route;

import app.ui2.Resource;

import androidx.navigation.NavController;

import com.quadavex.ssom.networking.apigateway.campaign.Campaign;
import com.quadavex.ssom.networking.apigateway.campaign.CampaignCallToAction;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.UriHandler;

public final class CampaignClickAction implements Function0<Unit> {
    public final Analytics campaignStore;
    public final Resource campaignState;
    public final int index;
    public final UriHandler linkHandler;
    public final NavController analytics;

    public CampaignClickAction(Analytics campaignStore, Resource campaignState, int i, UriHandler linkHandler, NavController tracker) {
        this.campaignStore = campaignStore;
        this.campaignState = campaignState;
        this.index = i;
        this.linkHandler = linkHandler;
        this.analytics = tracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Destination.Overlay.Banner.Action.Back action = Destination.Overlay.Banner.Action.Back.INSTANCE;
        this.campaignStore.logEvent(action);
        // campaignState must be a Resource.Data holding a List of Campaign; any other state fails
        // the cast, and an index outside the list throws.
        CampaignCallToAction campaignCallToAction = ((Campaign) ((List) ((Resource.Data) this.campaignState).getData()).get(this.index)).getCallToAction();
        // A web link goes to openUri unchanged, with no null check.
        if (campaignCallToAction.isWebLink()) {
            String link = campaignCallToAction.getLink();
            this.linkHandler.openUri(link);
        } else {
            Route shop = Route.ShopRoute.INSTANCE;
            String link2 = campaignCallToAction.getLink();
            shop.getClass();
            String str = shop.getPath();
            // A null link becomes empty so that replace still works; for a path such as
            // "shop/{category}", link "shoes" gives "shop/shoes", and null gives "shop/".
            if (link2 == null) {
                link2 = "";
            }
            String url = str.replace("{category}", link2);
            // Despite its name, the analytics field holds the NavController that performs the
            // navigation.
            this.analytics.navigate(url);
        }
        return Unit.INSTANCE;
    }
}
