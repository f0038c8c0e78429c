/*
 * Adapts a campaign resource into a composable block that runs in a BoxWithConstraintsScope, so an
 * instance can be passed wherever such a lambda is expected. Invoking it lays out the carousel
 * card content inside a full-size Panel and passes the scope on.
 */
package app.actions

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics2.Analytics
import app.card.Panel
import app.ui2.Resource

class CampaignListContent(
    private val padding: PaddingValues,
    private val campaign: Resource<ActionsPage.ScreenState.Data.CampaignModel?>,
    private val campaignItem: Analytics?,
    private val onClick: () -> Unit
) : @Composable  BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Inner padding is zero, so only the outer padding separates the card content from the
        // panel edge.
        Panel(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            padding = padding, innerPadding = PaddingValues(0.dp),
            content = {
                CampaignCarouselCardContent(campaign, padding, scope, campaignItem, onClick)
            }
        )
    }
}
