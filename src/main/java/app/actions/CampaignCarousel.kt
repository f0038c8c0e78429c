/*
 * Shows a card of campaigns whose content follows the Resource state: a placeholder image for
 * None, a spinner for Loading, an error message for Failure, and for Data a horizontally snapping
 * row of campaign cards. In the Data case one LazyListState is shared by three users. The row
 * scrolls it, a timer coroutine started once advances it, and CampaignIndicators reads its first
 * visible index to highlight a dot and scrolls it when a dot is clicked. Each card's click handler
 * is a CampaignClickAction built from the list and the card's index.
 */
package app.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import analytics2.LocalAnalytics
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalUriHandler
import app.card.PrimaryCardContainer
import app.navhost.LocalNavController
import app.shop.ui.ErrorMessage
import app.theme2.WarningColors
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The onCampaignClick callback is used only by the Failure branch, as the error message's click
 * handler; taps on campaign cards go through CampaignClickAction instead.
 */
@Composable
fun CampaignCarousel(
    modifier: Modifier,
    state: Resource<List<Campaign>>,
    paddingValues: PaddingValues,
    onCampaignClick: () -> Unit = {},
) {
    val analytics = LocalAnalytics.current
    // BoxWithConstraints supplies maxWidth, from which each card's width is derived further down.
    BoxWithConstraints(modifier = modifier) {
        PrimaryCardContainer {
            when (state) {
                is Resource.None ->
                    Image(
                        painter = painterResource(R.drawable.img_campaigns_none),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(8.dp).clip(RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Crop,
                    )
                is Resource.Loading ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(modifier = Modifier)
                    }
                is Resource.Failure ->
                    ErrorMessage(
                        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                        onClick = onCampaignClick,
                    )
                is Resource.Data -> {
                    // The snap fling behaviour is built on this same state, so a fling settles on
                    // an item boundary instead of stopping between two cards.
                    val listState = rememberLazyListState()
                    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
                    val coroutineScope = rememberCoroutineScope()
                    var autoScrollJob: Job? = remember { null }
                    // Wrapping the size in updated state lets the timer coroutine, whose effect is
                    // keyed on Unit and never restarts, read the current campaign count after the
                    // list changes.
                    val campaignCount by rememberUpdatedState(state.data.size)

                    // Moves to the next campaign every 7.5 seconds, wrapping around, unless the user is scrolling
                    LaunchedEffect(Unit) {
                        autoScrollJob?.cancel()
                        autoScrollJob =
                            coroutineScope.launch {
                                delay(7500L)
                                repeat(Int.MAX_VALUE) {
                                    // The index wraps to the start after the last item; with 3
                                    // campaigns, a first visible index of 1 gives 2, and 2 gives 0
                                    // because 3 is not below 3.
                                    val nextPage =
                                        if (listState.firstVisibleItemIndex + 1 < campaignCount) listState.firstVisibleItemIndex + 1 else 0
                                    // A tick is skipped while a scroll is in progress, so the
                                    // timer does not fight the user's drag; the next attempt comes
                                    // one delay later.
                                    if (!listState.isScrollInProgress) {
                                        listState.animateScrollToItem(nextPage)
                                    }
                                    delay(7500L)
                                }
                            }
                    }

                    // Both sides are resolved with a fixed left-to-right direction, so start and
                    // end here always mean left and right.
                    val startContentPadding =
                        paddingValues.calculateStartPadding(
                            layoutDirection = LayoutDirection.Ltr,
                        )
                    // This is the total horizontal padding, not just the end side. For example, a
                    // 360dp wide box with 16dp on each side gives cards 328dp wide, narrower than
                    // the box.
                    val endContentPadding =
                        startContentPadding +
                            paddingValues.calculateEndPadding(
                                layoutDirection = LayoutDirection.Ltr,
                            )

                    val navController = LocalNavController.current
                    val uriHandler = LocalUriHandler.current

                    LazyRow(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        state = listState,
                        flingBehavior = flingBehavior,
                    ) {
                        // Items are addressed by position with no keys, so the index passed to the
                        // click action is the campaign's position in the current list.
                        items(state.data.size) { index ->
                            val campaign = state.data[index]
                            val url = campaign.imageUrl

                            // The background colour always comes from the campaign, while the text
                            // colour falls back to WarningColors.text when textColorToHex returns
                            // null.
                            CampaignCard(
                                title = campaign.title,
                                description = campaign.description,
                                date = campaign.endTime,
                                buttonText = campaign.callToAction.buttonTitle,
                                imageUrl = url,
                                modifier =
                                    Modifier.width(
                                        this@BoxWithConstraints.maxWidth - endContentPadding,
                                    ),
                                backgroundColor = Color(campaign.backgroundColourToHex()),
                                textColor = campaign.textColorToHex()?.let { Color(it) } ?: WarningColors.text,
                                onClick =
                                    remember(analytics, state, index, uriHandler, navController) {
                                        // Keying remember on these five values reuses the same
                                        // click action across recompositions and builds a new one
                                        // only when the list, the index or one of the locals
                                        // changes.
                                        CampaignClickAction(analytics, state, index, uriHandler, navController)
                                    },
                            )
                        }
                    }

                    // The dots are hidden for a single campaign, where there is nothing to switch
                    // to.
                    if (state.data.size > 1) {
                        CampaignIndicators(
                            numIndicators = state.data.size,
                            currentIndicatorIndex = listState.firstVisibleItemIndex,
                            onIndicatorClick = { index ->
                                coroutineScope.launch {
                                    // A dot click starts its own scroll in the composition scope;
                                    // the timer loop is not reset, so the next automatic step
                                    // still follows its own 7.5 second schedule.
                                    listState.animateScrollToItem(index)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws numIndicators 12dp circles in one centred row with 6dp gaps. Only the dot whose index
 * equals currentIndicatorIndex is filled with the primary colour and a shadow. Every other dot is
 * clickable and passes its own index to onIndicatorClick. If currentIndicatorIndex is outside 0
 * until numIndicators, no dot is highlighted.
 */
@Composable
fun CampaignIndicators(
    numIndicators: Int,
    currentIndicatorIndex: Int,
    onIndicatorClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
    ) {
        repeat(numIndicators) { index ->
            if (index == currentIndicatorIndex) {
                // The current indicator is highlighted and not clickable
                Box(
                    modifier =
                        Modifier
                            .size(12.dp)
                            .shadow(
                                ambientColor = WarningColors.primary,
                                spotColor = WarningColors.primary,
                                elevation = 4.dp,
                                shape = CircleShape,
                            )
                            .clip(CircleShape)
                            .background(WarningColors.primary),
                )
            } else {
                // The shadow is left off the plain dots, so only the current dot looks raised.
                Box(
                    modifier =
                        Modifier
                            .size(12.dp)
                            .clip(CircleShape)
                            .background(WarningColors.border)
                            .clickable(
                                onClick = {
                                    onIndicatorClick(index)
                                },
                            ),
                )
            }
        }
    }
}
