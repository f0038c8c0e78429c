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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.theme.LocalAppTypography
import app.ui.spacing.PaddingDefaults
import app.ui.modifier.tappable
import app.ui.text.HeaderTitle
import app.ui2.Resource
import com.quadavex.ssom.R
import lobby.campaigns.CampaignsSection

/**
 * Declares the lobby children inside an existing ConstraintLayout scope. Wide screens add a header
 * and show more news.
 */
@Composable
fun LobbyContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onPrivacyPolicyClicked: () -> Unit,
    isWideScreen: Boolean,
    uiState: DiscoverScreenUiState,
    onSurveyClicked: (DiscoverScreenEvent) -> Unit
)
{
    // Writing the tracker invalidates the measure policy that reads it, so layout reruns after
    // this composition.
    contentTracker.value = Unit
    // The helper hash is saved before reset so a change in guidelines or helpers can be detected
    // after they are re-declared.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (playerInfoRef, newsRef, campaignsRef, headerRef, privacyLinkRef) = createRefs()
        val pad = PaddingDefaults.minimumSpacing
        // Header, player info and campaigns end at this line, set back by the end padding plus the
        // minimum spacing.
        val guideline = createGuidelineFromEnd(
            f0.i3_2.a(f0.h3_2.a_2.c().b).calculateEndPadding(LayoutDirection.Ltr) + pad
        )
        // The header appears only on wide screens once its data has loaded successfully; while
        // loading or failed, nothing is placed for headerRef.
        if (isWideScreen) {
            @Suppress("UNCHECKED_CAST")
            val header = uiState.header as? Resource.Success<Pair<Boolean, String>>
            if (header != null) {
                val (showImage, title) = header.data
                if (showImage) {
                    Image(
                        painter = painterResource(R.drawable.img_tablet_header_horses),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(headerRef, remember(guideline) { HeaderImageConstraints(guideline) }),
                        alignment = u1.c_2.a_2.b,
                        contentScale = r2.j_2.a_2.a
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .constrainAs(headerRef, remember(guideline) { HeaderTextConstraints(guideline) })
                            .background(b2.c0_2.f)
                    ) {
                        // 260 dp matches the height given in HeaderTextConstraints.
                        HeaderTitle(title, Modifier.fillMaxWidth().height(260.dp), 0, null)
                    }
                }
            }
        }
        PlayerInfo(
            uiState.playerName,
            uiState.playerType,
            uiState.starCoinsStatus,
            uiState.garlaDorStatus,
            Modifier.constrainAs(playerInfoRef, remember(guideline) { FooterConstraints(guideline) }),
            Modifier.padding(end = pad)
        )
        val startPadding = f0.i3_2.a(f0.h3_2.a_2.c().b).calculateStartPadding(LayoutDirection.Ltr)
        // Wide screens list 10 news items, others 3.
        val newsCount = if (isWideScreen) 10 else 3
        NewsList(
            newsCount,
            Modifier.constrainAs(
                newsRef,
                remember(startPadding, isWideScreen, headerRef, playerInfoRef, privacyLinkRef, campaignsRef) {
                    StackedConstraints(startPadding, isWideScreen, headerRef, playerInfoRef, privacyLinkRef, campaignsRef)
                }
            ),
            uiState.news,
            uiState.survey,
            onSurveyClicked
        )
        val dp = 6.dp
        CampaignsSection(
            modifier = Modifier.constrainAs(campaignsRef) {
                // The top follows the same rule as the news column, so both columns start at the
                // same height.
                if (isWideScreen) {
                    top.linkTo(headerRef.bottom)
                } else {
                    top.linkTo(playerInfoRef.bottom)
                }
                start.linkTo(newsRef.end)
                end.linkTo(guideline)
                bottom.linkTo(privacyLinkRef.top)
                // Campaigns fill the space between the news end and the guideline, and between the
                // top anchor and the privacy link.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            data = uiState.campaignsData,
            PaddingValues(dp, 12.dp, dp, 0.dp),
            null
        )
        val pt = stringResource(R.string.lobby_privacy_link)
        val style = LocalAppTypography.current.link
        // A tap is sent through the event callback as PrivacyPolicyClicked.
        Text(
            text = pt,
            modifier = Modifier
                .padding(vertical = dp)
                .constrainAs(privacyLinkRef) {
                    // News starts at this same edge; news and campaigns both end at this link's
                    // top.
                    start.linkTo(newsRef.start)
                    bottom.linkTo(parent.bottom)
                }
                .tappable(onClick = { onSurveyClicked(DiscoverScreenEvent.PrivacyPolicyClicked) }),
            textDecoration = p3.i_2.c,
            style = style
        )
    }
    // Runs the callback as a side effect only when helpers changed in this composition.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onPrivacyPolicyClicked)
    }
}
