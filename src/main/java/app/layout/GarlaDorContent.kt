/*
 * Lays out a care-purchase panel inside a caller's ConstraintLayout. It draws a header row of icon
 * and title, a description and an image, then a right-hand area chosen by careState. The class
 * captures the layout scope and callbacks at construction, and invoke() must run inside the
 * ConstraintLayout content lambda that owns layoutScope, because every ref, guideline and chain is
 * created on that scope. In the Available state a local day count drives the shown total price,
 * the buy event and the coin-shortfall message. Day changes and purchases go out through
 * onCareAction as GarlaDorEvent values, and new states come back in as a new careState.
 */
package app.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quadavex.ssom.R
import app.theme2.WarningColors
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.discover.GarlaDorState
import zenbetor.ui.store.GarlaDorEvent
import unnamed.Singletons.primary as LocalAppTypography

/**
 * careState is a val, so each instance renders one fixed state, and showing a different state
 * takes an instance built with the new value.
 */
class GarlaDorContent(
    val visibleState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onRetry: () -> Unit,
    val careState: GarlaDorState,
    val onCareAction: (GarlaDorEvent) -> Unit,
) {

    /**
     * Used as content() from the caller. It emits composables, so it may only run during
     * composition.
     */
    @Composable
    operator fun invoke() {
        visibleState.value = Unit
        // The ConstraintLayout this runs in resets the refs and tells the layout when the
        // guidelines or chains below change.

        with(layoutScope) {
            // All eleven refs are created on every composition, even though each branch below
            // passes only some of them to constrainAs. A ref that gets no constrainAs has no
            // composable attached to it.
            val (image, title, icon, description, summary, careButton, daysSelector, errorMessage, retryButton, message, loading) =
                createRefs()

            val guidelineTop = createGuidelineFromTop(50.dp)
            // A fraction of 0.5 from the end is the vertical midline. Elements starting here fill
            // the right half, and the image, which ends here, fills the left half.
            val guidelineEnd = createGuidelineFromEnd(0.5f)

            // Sits in the right half just below guidelineTop, centred between the midline and the
            // parent end.
            Text(
                text = stringResource(R.string.stable_care_description),
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(guidelineTop)
                        start.linkTo(guidelineEnd)
                        end.linkTo(parent.end)
                    }
                    .padding(16.dp),
                color = WarningColors.Description,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.regular,
            )

            // Anchored to the description's bottom, so its vertical place depends on how many
            // lines the description wraps to. Crop with TopCenter keeps the top of the picture
            // when it is cut.
            Image(
                painter = painterResource(R.drawable.img_garlador_maya),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(description.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(guidelineEnd)
                    }
                    .padding(start = 12.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            // Only its bottom is pinned here, on guidelineTop. Its horizontal place comes from the
            // title chain at the end.
            Icon(
                painter = painterResource(R.drawable.ic_stablecaredays),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(icon) {
                        bottom.linkTo(guidelineTop)
                    },
                tint = Color.Unspecified,
            )

            // Linking both top and bottom to the icon centres the title vertically on the 40dp
            // icon.
            Text(
                text = stringResource(R.string.stable_care_title).uppercase(),
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(icon.top)
                        bottom.linkTo(icon.bottom)
                    }
                    .padding(start = 8.dp, end = 8.dp),
                color = WarningColors.title,
                style = LocalAppTypography.current.h5,
            )

            when (val state = careState) {
                is GarlaDorState.Available -> {
                    // Starts at one day and survives recomposition while this branch stays shown.
                    // Leaving Available drops this remembered slot, so coming back starts again at
                    // 1.
                    val selectedCareDays = remember { mutableIntStateOf(1) }
                    // Recomputed whenever selectedCareDays changes. For example, pricePerDay 5
                    // with 3 days gives 15. remember has no key, so the derived state is built
                    // once per entry into this branch.
                    val totalPrice = remember { derivedStateOf { state.pricePerDay * selectedCareDays.intValue } }

                    // visible is always true here, so the total is shown for as long as the state
                    // is Available.
                    AnimatedVisibility(
                        visible = true,
                        modifier = Modifier.constrainAs(summary) {
                            top.linkTo(careButton.bottom)
                            bottom.linkTo(message.top)
                            start.linkTo(guidelineEnd)
                            end.linkTo(parent.end)
                        },
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Text(
                            text = totalPrice.value.toString(),
                            color = WarningColors.mutedText,
                            style = LocalAppTypography.current.xSmallRegular,
                        )
                    }

                    val interactionSource = remember { MutableInteractionSource() }
                    // Providing 0dp lifts Material3's minimum touch-target size, so the button
                    // takes only its own measured size within the vertical chain.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                        // Sends the current day count with the buy event. It is disabled while
                        // isPurchasing is true, so a running purchase cannot be started again from
                        // this button.
                        Button(
                            onClick = { onCareAction(GarlaDorEvent.BuyClicked(false, false, selectedCareDays.intValue)) },
                            modifier = Modifier.constrainAs(careButton) {
                                top.linkTo(daysSelector.bottom)
                                bottom.linkTo(summary.top)
                                start.linkTo(guidelineEnd)
                                end.linkTo(parent.end)
                            },
                            enabled = !state.isPurchasing,
                            interactionSource = interactionSource,
                        ) {
                            Text(text = stringResource(R.string.stable_care_title))
                        }
                    }

                    // Both callbacks store the reported count and emit SelectDays. Any limit on
                    // the count comes from showCareDays and maximumDaysPurchasable, not from this
                    // code.
                    showCareDays(
                        selectedCareDays.intValue,
                        state.maximumDaysPurchasable,
                        Modifier.constrainAs(daysSelector) {
                            top.linkTo(guidelineTop)
                            start.linkTo(guidelineEnd)
                            end.linkTo(parent.end)
                        },
                        onMinus = { count ->
                            selectedCareDays.intValue = count
                            // The count is updated before the event is sent, so SelectDays always
                            // carries the new value.
                            onCareAction(GarlaDorEvent.SelectDays(selectedCareDays.intValue))
                        },
                        onPlus = { count ->
                            selectedCareDays.intValue = count
                            onCareAction(GarlaDorEvent.SelectDays(selectedCareDays.intValue))
                        },
                    )

                    // The shortfall is checked first. With a balance of 10 and a total of 15, the
                    // text asks for 5 more coins even when maximumDaysPurchasable is 0. The
                    // max-days text appears only when the balance covers the total.
                    val messageText = if (state.userStarCoinBalance < totalPrice.value) {
                        stringResource(R.string.stable_care_morecoins, totalPrice.value - state.userStarCoinBalance)
                    } else if (state.maximumDaysPurchasable == 0) {
                        stringResource(R.string.stable_care_message_maxdays)
                    } else {
                        null
                    }

                    // When neither case applies, the message ref gets no composable, though it
                    // still stays in the vertical chain below.
                    if (messageText != null) {
                        Text(
                            text = messageText,
                            modifier = Modifier.constrainAs(message) {
                                top.linkTo(summary.bottom)
                                start.linkTo(guidelineEnd)
                                end.linkTo(parent.end)
                            },
                            color = WarningColors.mutedText,
                            style = LocalAppTypography.current.xSmallRegular,
                        )
                    }

                    // The overlay swallows clicks while it is shown
                    AnimatedVisibility(
                        visible = state.isPurchasing,
                        modifier = Modifier.clickable {},
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Fills the space the AnimatedVisibility is given and centres the spinner
                        // in it. The clickable modifier on the wrapper takes taps on that area.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
                is GarlaDorState.Error -> {
                    // Error and Unavailable show the same text and the same button, and both send
                    // CancelPurchase. The text sits in the right part between the image's end and
                    // the parent's end.
                    Text(
                        text = stringResource(R.string.stable_care_message_unavailable),
                        modifier = Modifier
                            .constrainAs(errorMessage) {
                                top.linkTo(guidelineTop)
                                start.linkTo(image.end)
                                end.linkTo(parent.end)
                            }
                            .padding(top = 8.dp),
                        color = WarningColors.mutedText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.regular,
                    )
                    // Placed directly under the error text and styled as a secondary button. It
                    // emits CancelPurchase through onCareAction.
                    LabelComponents.renderText(
                        text = stringResource(R.string.update_failed_dialog_retry),
                        modifier = Modifier
                            .constrainAs(retryButton) {
                                top.linkTo(errorMessage.bottom)
                                start.linkTo(image.end)
                                end.linkTo(parent.end)
                            }
                            .padding(8.dp),
                        style = ButtonStyle.Secondary,
                        onClick = { onCareAction(GarlaDorEvent.CancelPurchase) },
                    )
                }
                is GarlaDorState.Unavailable -> {
                    // Same layout as the Error branch, reusing the errorMessage and retryButton
                    // refs.
                    Text(
                        text = stringResource(R.string.stable_care_message_unavailable),
                        modifier = Modifier
                            .constrainAs(errorMessage) {
                                top.linkTo(guidelineTop)
                                start.linkTo(image.end)
                                end.linkTo(parent.end)
                            }
                            .padding(top = 8.dp),
                        color = WarningColors.mutedText,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.regular,
                    )
                    LabelComponents.renderText(
                        text = stringResource(R.string.update_failed_dialog_retry),
                        modifier = Modifier
                            .constrainAs(retryButton) {
                                top.linkTo(errorMessage.bottom)
                                start.linkTo(image.end)
                                end.linkTo(parent.end)
                            }
                            .padding(8.dp),
                        style = ButtonStyle.Secondary,
                        onClick = { onCareAction(GarlaDorEvent.CancelPurchase) },
                    )
                }
                is GarlaDorState.Loading -> {
                    // A 32dp box placed under the title, between the image's end and the parent's
                    // end, holding the spinner while data loads.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .constrainAs(loading) {
                                top.linkTo(title.bottom)
                                start.linkTo(image.end)
                                end.linkTo(parent.end)
                            }
                            .padding(top = 18.dp),
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            // Packed keeps icon and title side by side. Linking the chain to both parent edges
            // centres the pair horizontally.
            val titleChain = createHorizontalChain(icon, title, chainStyle = ChainStyle.Packed)
            constrain(titleChain) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            // Spread shares the free space between guidelineTop and the parent bottom evenly
            // around the four items. Top to bottom they run selector, button, total, message,
            // matching the links set in each constrainAs above.
            val careChain = createVerticalChain(daysSelector, careButton, summary, message, chainStyle = ChainStyle.Spread)
            constrain(careChain) {
                top.linkTo(guidelineTop)
                bottom.linkTo(parent.bottom)
            }
        }
    }
}
