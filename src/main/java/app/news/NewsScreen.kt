/*
 * Renders a paged news feed in Jetpack Compose. NewsScreen collects the view model's paging flow
 * into LazyPagingItems, marks the feed as shown once, and passes the items plus click and retry
 * callbacks to NewsFeed. NewsFeed draws the stretched background and side padding, then places
 * NewsContent inside a Box, because NewsContent is a BoxScope extension that layers loading and
 * error overlays over its grid. Item clicks travel back to the view model together with the
 * NavController, while retry goes straight to the paging items. NewsTag draws one article card
 * whose tag colour is picked from the category string.
 */
package app.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quadavex.ssom.R
import app.shop.ui.ErrorMessage
import com.quadavex.ssom.networking.data.NewsItem
import app.ui.spacing.PaddingDefaults
import app.theme2.WarningColors
import unnamed.Singletons.primary as LocalTypography
import app.card.drawPanel

/**
 * News feed screen. Shows a grid of news articles.
 */
@Composable
fun NewsScreen(navController: NavController, viewModel: NewsScreenViewModel = hiltViewModel()) {
    // The paging items are collected in this composition, and retry() in the callback below
    // re-runs whichever page load last failed.
    val newsItems = viewModel.uiState.collectAsLazyPagingItems()
    // rememberSaveable keeps the flag across configuration changes and saved-state restore, so
    // onNewsShown runs once for this screen instead of again after a rotation.
    var contentVisible by rememberSaveable { mutableStateOf(false) }

    // The effect is keyed on the flag. The first launch sees false, calls onNewsShown and flips
    // the flag, which restarts the effect with key true, where the if skips everything.
    LaunchedEffect(contentVisible) {
        if (!contentVisible) {
            viewModel.onNewsShown()
            contentVisible = true
        }
    }

    // The item click closes over navController so the view model can navigate, while retry is
    // routed to the paging items rather than the view model.
    NewsFeed(
        items = newsItems,
        onItemClick = { item -> viewModel.onItemClick(item, navController) },
        onErrorRetry = { newsItems.retry() },
    )
}

@Composable
fun BoxScope.NewsContent(
    newsItems: LazyPagingItems<NewsItem>,
    onErrorRetry: () -> Unit,
    modifier: Modifier = Modifier,
    onItemClick: (NewsItem) -> Unit,
) {
    // Both flags are plain remembered state handed into the grid content as MutableState; reading
    // .value below makes the overlays recompose whenever they change.
    val isLoading = remember { mutableStateOf(false) }
    val isEmpty = remember { mutableStateOf(false) }
    val gridState = rememberLazyGridState()

    // Six fixed columns of equal width, 14dp between rows and 8dp between columns, with no content
    // padding because NewsFeed already pads the surrounding Box.
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Overlay flags follow the paging refresh state; the first two items span three of the
        // six columns, the rest two. The error overlay shows only when the refresh failed.
        NewsGridContent(newsItems, onItemClick, isLoading, isEmpty)(this)
    }

    // The overlays are declared after the grid in the same Box, so they draw over it; each fills
    // the Box and centres its content.
    if (isLoading.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp))
        }
    }

    // When isEmpty is set, ErrorMessage takes the centre, and its click runs onErrorRetry, which
    // from NewsScreen resolves to newsItems.retry().
    if (isEmpty.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorMessage(onClick = { onErrorRetry() })
        }
    }
}

@Composable
fun NewsTag(
    modifier: Modifier = Modifier,
    subtitle: String,
    description: String,
    title: String,
    categoryLabel: String,
    category: String,
    imageUrl: String?,
) {
    // Matching is on the lowercased category, so "Game_Update" becomes "game_update" and picks
    // WarningColors.gameUpdate; any unlisted value falls to WarningColors.other, the same colour
    // as "roadmap" and "other".
    val color = when (category.lowercase()) {
        "bugfix" -> WarningColors.bodyText
        "horses" -> WarningColors.horses
        "blog" -> WarningColors.blog
        "game_update" -> WarningColors.gameUpdate
        "offer" -> WarningColors.offer
        "roadmap", "other" -> WarningColors.other
        "information" -> WarningColors.information
        else -> WarningColors.other
    }
    // The caller's modifier and 4dp padding go to drawPanel, which wraps the whole card.
    drawPanel(
        modifier = modifier,
        padding = PaddingValues(4.dp),
    ) {
        ConstraintLayout {
            // All four references are created up front, so a constraint can point at a sibling
            // declared later, as the tag background does with tag.
            val image = createRef()
            val tagBackground = createRef()
            val tag = createRef()
            val details = createRef()

            // Coil loads imageUrl with a crossfade, showing the placeholder colour while loading
            // and bg_news_fallback if the request fails; with aspectRatio(2f) and full width, a
            // 300dp wide card gets a 150dp tall image, cropped to fill.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = ColorPainter(WarningColors.imagePlaceholder),
                error = painterResource(R.drawable.bg_news_fallback),
                modifier = Modifier
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .aspectRatio(2f)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )

            // Tinted background stretched around the category label
            Image(
                modifier = Modifier.constrainAs(tagBackground) {
                    // Negative top and bottom margins push the background 4dp beyond the tag's
                    // box, while the 6dp start and end margins pull it inside; because the tag's
                    // 12dp horizontal padding is part of that box, the tint still reaches 6dp past
                    // the text on each side.
                    top.linkTo(tag.top, margin = (-4).dp)
                    start.linkTo(tag.start, margin = 6.dp)
                    end.linkTo(tag.end, margin = 6.dp)
                    bottom.linkTo(tag.bottom, margin = (-4).dp)
                    // fillToConstraints sizes the image to exactly the span between those anchors,
                    // and FillBounds stretches the drawable to it without keeping its ratio.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                painter = painterResource(R.drawable.bg_news_title),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(color),
            )

            // Category label sits centered on the image's bottom edge
            Text(
                modifier = Modifier
                    .constrainAs(tag) {
                        // The label is declared after its background, so it draws on top of the
                        // tint; it is a single uppercase line, ellipsized when too wide.
                        top.linkTo(image.bottom)
                        bottom.linkTo(image.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = 12.dp),
                text = categoryLabel.uppercase(),
                color = WarningColors.tagText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                minLines = 1,
                style = LocalTypography.current.xSmallSemiBold,
            )

            // The fixed 108dp height keeps every card's text block the same size whatever the text
            // length; the block starts 4dp under the tag and spans the parent's width.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(108.dp)
                    .constrainAs(details) {
                        top.linkTo(tag.bottom, margin = 4.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            ) {
                // The title gets exactly one line and the subtitle up to two, both ellipsized when
                // longer.
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = WarningColors.titleText,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    minLines = 1,
                    style = LocalTypography.current.largeBold,
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = WarningColors.bodyText,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 1,
                    style = LocalTypography.current.smallSemiBold,
                )
                // minLines = 2 reserves two lines even for a one-line description, and maxLines =
                // 3 cuts longer text with an ellipsis.
                Text(
                    text = description,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = WarningColors.bodyText,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 2,
                    style = LocalTypography.current.smallRegular,
                )
            }
        }
    }
}

@Composable
fun NewsFeed(
    items: LazyPagingItems<NewsItem>,
    modifier: Modifier = Modifier,
    onItemClick: (NewsItem) -> Unit,
    onErrorRetry: () -> Unit,
) {
    // Start padding is PaddingDefaults.minimumSpacing and end padding comes from
    // calculatePadding(false); both are plain numbers converted to dp here.
    val padding = PaddingValues(
        start = PaddingDefaults.minimumSpacing.dp,
        end = PaddingDefaults.calculatePadding(false).dp,
    )
    // paint comes before padding in the modifier chain, so ui_discover_bg is stretched over the
    // whole Box while only the content is inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.ui_discover_bg), contentScale = ContentScale.FillBounds)
            .padding(padding),
    ) {
        // NewsContent is a BoxScope extension, so it can only be called inside a Box such as this
        // one, which also gives its overlays the full padded area.
        NewsContent(
            newsItems = items,
            onErrorRetry = onErrorRetry,
            onItemClick = { onItemClick(it) },
        )
    }
}
