/*
 * Lays out the discover lobby inside a ConstraintLayout scope. Player info sits at the top start,
 * with an optional header on wide screens. Below them, a news column and a campaigns carousel sit
 * side by side, and a privacy link is at the bottom. The header, player info and campaigns end at
 * a guideline inset from the end by the safe gesture inset plus minimum spacing. Constraint
 * objects are remembered by their inputs, so the layout only gets new ones when those inputs
 * change.
 */
package lobby.discover

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import app.actions.CampaignCarousel as CampaignsSection
import app.ui.bindings.VideoPlayer as HeaderTitle
import app.ui.spacing.PaddingDefaults
import unnamed.Singletons.primary as LocalAppTypography
import app.ui2.Resource
import com.quadavex.ssom.R

/**
 * onSurveyClicked receives every event this content raises, including PrivacyPolicyClicked from
 * the privacy link.
 */
@Composable
fun LobbyContent(
    scope: ConstraintLayoutScope,
    isWideScreen: Boolean,
    uiState: DiscoverScreenUiState,
    onSurveyClicked: (DiscoverScreenEvent) -> Unit
)
{
    // The ConstraintLayout that hosts this content resets the scope and remeasures when its
    // helpers change.
    with(scope) {
        val (playerInfoRef, newsRef, campaignsRef, headerRef, privacyLinkRef) = createRefs()
        val pad = PaddingDefaults.minimumSpacing.dp
        // If the end gesture inset is 24dp and the spacing is 8dp, the guideline sits 32dp from
        // the end. LayoutDirection.Ltr means the right-hand inset is used in every case.
        val guideline = createGuidelineFromEnd(
            WindowInsets.safeGestures.asPaddingValues().calculateEndPadding(LayoutDirection.Ltr) + pad
        )
        if (isWideScreen) {
            @Suppress("UNCHECKED_CAST")
            val header = uiState.trailerItemState as? Resource.Data<Pair<Boolean, String?>>
            if (header != null) {
                val (showImage, title) = header.data
                // The Boolean chooses the artwork; otherwise the title is drawn on black, and a
                // null title is shown as an empty string.
                if (showImage) {
                    Image(
                        painter = painterResource(R.drawable.img_tablet_header_horses),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(headerRef, remember(guideline) { HeaderImageConstraints(guideline) }),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .constrainAs(headerRef, remember(guideline) { HeaderTextConstraints(guideline) })
                            .background(Color.Black)
                    ) {
                        HeaderTitle(title ?: "", Modifier.fillMaxWidth().height(260.dp))
                    }
                }
            }
        }
        // Each player info Resource is mapped to an Int, while Loading, Failure and None keep
        // their kind. For the player type, the first element of its code is used, and first()
        // throws if the code is empty.
        welcomeSection(
            uiState.playerName,
            uiState.playerType.map { it.code.first() },
            uiState.starCoinStatus.map { it.balance },
            uiState.garlaDorStatus.map { it.daysLeft },
            Modifier.constrainAs(playerInfoRef, remember(guideline) { FooterConstraints(guideline) }),
            Modifier.padding(end = pad)
        )
        val startPadding = WindowInsets.displayCutout.asPaddingValues().calculateStartPadding(LayoutDirection.Ltr)
        // Wide screens pass 10 as the news count to surveyCard, narrow screens pass 3.
        val newsCount = if (isWideScreen) 10 else 3
        surveyCard(
            newsCount,
            Modifier.constrainAs(
                newsRef,
                remember(startPadding, isWideScreen, headerRef, playerInfoRef, privacyLinkRef, campaignsRef) {
                    StackedConstraints(startPadding, isWideScreen, headerRef, playerInfoRef, privacyLinkRef, campaignsRef)
                }
            ),
            uiState.newsItemState,
            uiState.survey,
            onSurveyClicked
        )
        val dp = 6.dp
        // Campaigns span from the end of the news column to the guideline. Vertically they run
        // from below the header on wide screens, or below player info on narrow ones, down to the
        // privacy link. StackedConstraints uses the same top rule, so both columns start level.
        CampaignsSection(
            modifier = Modifier.constrainAs(campaignsRef) {
                if (isWideScreen) {
                    top.linkTo(headerRef.bottom)
                } else {
                    top.linkTo(playerInfoRef.bottom)
                }
                start.linkTo(newsRef.end)
                end.linkTo(guideline)
                bottom.linkTo(privacyLinkRef.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            state = uiState.campaignsData,
            paddingValues = PaddingValues(dp, 12.dp, dp, 0.dp),
        )
        val pt = stringResource(R.string.lobby_privacy_link)
        val style = LocalAppTypography.current.xSmallMedium
        // Padding comes before constrainAs, so the 6dp vertical space belongs to the constrained
        // box and keeps the text off the parent's bottom edge. It is also the value used for the
        // campaigns' side padding.
        Text(
            text = pt,
            modifier = Modifier
                .padding(vertical = dp)
                .constrainAs(privacyLinkRef) {
                    start.linkTo(newsRef.start)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(onClick = { onSurveyClicked(DiscoverScreenEvent.PrivacyPolicyClicked) }),
            textDecoration = TextDecoration.Underline,
            style = style
        )
    }
}

/** The player info items show numbers: the player type's output code, the balance, the days left. */
internal fun <T> Resource<T>.map(value: (T) -> Int): Resource<Int> = when (this) {
    is Resource.Data -> Resource.Data(value(data))
    is Resource.Loading -> Resource.Loading(loading)
    is Resource.Failure -> Resource.Failure(exception)
    is Resource.None -> Resource.None()
}
