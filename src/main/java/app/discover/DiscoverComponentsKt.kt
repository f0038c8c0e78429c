/*
 * Builds a store discover screen in Compose from a nullable SkuUiState. showDiscoverCard overlays
 * a close button on a background box that holds a slide carousel on the left and an offer card on
 * the right, with empty defaults when there is no SKU. The carousel keeps a selected index and
 * shows a large preview above a row of thumbnails, and tapping a thumbnail changes that index. The
 * offer card shares one scroll state between a shrinking title and a list of expandable sections,
 * and records each section's position so that tapping it scrolls there. Image slides load through
 * Coil painters and show a spinner, the image or a retry placeholder depending on painter state,
 * while coin slides go to StoreSKUStarCoinSlide.
 */
package app.discover

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quadavex.ssom.R
import app.sound.LocalSoundPlayer
import app.theme2.WarningColors as AppColors
import unnamed.Singletons.primary as LocalAppTypography
import app.ui.label.ButtonStyle
import app.ui.label.CheckboxLabel
import app.ui.label.CloseIconButton
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec
import app.ui3.ErrorPlaceholder
import app.ui.insets.rememberEndInset
import app.ui.insets.rememberStartInset
import app.ui.shadow.fadingEdges
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Shows the selected slide large, with every slide as a thumbnail beneath it, and keeps the
 * selection in state local to this call.
 */
@Composable
fun showCarousel(modifier: Modifier, items: List<GarlaDorSlide>) {
    // Keyed to the items, so a new list of slides starts again at the first one; the guard below
    // covers an empty list.
    val selectedIndex = remember(items) { mutableIntStateOf(0) }
    // The whole carousel scrolls vertically when the preview and thumbnails are taller than the
    // height they are given.
    Column(modifier.verticalScroll(rememberScrollState()).padding(vertical = 24.dp)) {
        // Nothing is shown until the selected position holds a slide
        if (items.isEmpty() || selectedIndex.intValue !in items.indices) return
        // The shadow is drawn before the clip, so only the image content is cut to the rounded
        // corners and the shadow can spread outside them; the bottom padding leaves room for it.
        showMediaPreview(
            items[selectedIndex.intValue],
            Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .aspectRatio(1.2f)
                .padding(bottom = 8.dp)
                .dropShadow(RoundedCornerShape(8.dp), Shadow(radius = 8.dp, color = Color.Black.copy(alpha = 0.2f)))
                .clip(RoundedCornerShape(8.dp)),
        )
        BoxWithConstraints {
            // The width is split evenly, so 300dp with 4 slides gives 75dp per thumbnail; the
            // early return above means items is never empty here, so this never divides by zero.
            val slideWidth = maxWidth / items.size
            Row {
                items.forEachIndexed { index, slide ->
                    showMedia(
                        media = slide,
                        onClick = { selectedIndex.intValue = index },
                        modifier = Modifier.width(slideWidth),
                    )
                }
            }
        }
    }
}

/**
 * Shows a scrolling column of expandable information sections between a title and a purchase
 * button with a price note. Only the middle column scrolls, and its scroll position also drives
 * the title's font size.
 */
@Composable
fun showOfferCard(
    title: String,
    expiry: String?,
    purchasePrice: String,
    originalPrice: String,
    isDoubleStarCoins: Boolean,
    modifier: Modifier,
    skuSlides: List<SkuUiState.SkuInformationSection>,
    purchaseInfo: String?,
    onClick: () -> Unit,
) {
    val soundPlayer = LocalSoundPlayer.current
    Column(modifier = modifier.padding(top = 20.dp, bottom = 24.dp)) {
        val scrollState = rememberScrollState()
        // Filled in by each section's layout callback and read when that section is tapped, keyed
        // by the section object itself.
        val sectionOffsets = remember { mutableStateMapOf<SkuUiState.SkuInformationSection, Int>() }
        val coroutineScope = rememberCoroutineScope()
        // Shrinks the title from 32sp to 20sp over the first 80px of scrolling
        val titleFontSize by animateFloatAsState(32f - min(1f, scrollState.value / 80f) * 12f)
        // At a scroll of 40px the factor is 0.5, so the target is 32 - 6 = 26sp; from 80px on it
        // stays at 20sp, and animateFloatAsState smooths each change.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp),
            style = LocalAppTypography.current.h3,
            fontSize = titleFontSize.sp,
        )
        // Medium and expanded widths (600dp and wider, the window size classes' breakpoint) open
        // every section at first. Compact widths start with all of them collapsed.
        val isWideWindow = LocalConfiguration.current.screenWidthDp >= 600
        // weight(1f) gives this column the height left over between the title and the price rows,
        // so the button and note stay fixed below it while it scrolls.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .fadingEdges(scrollState, edgeSize = 24.dp, fadeLength = 24.dp)
                .padding(horizontal = 16.dp)
        ) {
            // The expiry line appears only when an expiry string is given.
            expiry?.let {
                Text(
                    text = "${stringResource(R.string.store_offer_expires)} $it",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = AppColors.accent,
                    style = LocalAppTypography.current.xSmallRegular,
                )
            }
            val density = LocalDensity.current
            // 24dp in pixels, for example 48px at a density of 2, is subtracted from each
            // section's position so a scroll lands that far above the section's top, clear of the
            // 24dp fading edge.
            val sectionOffsetPx = if (!24.dp.value.isNaN()) with(density) { 24.dp.roundToPx() } else 0
            // A tap toggles the section and then scrolls to its recorded offset, using 0 if no
            // layout pass has recorded one yet.
            skuSlides.forEach { section ->
                showExpandableSection(
                    title = section.title,
                    description = section.description,
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        sectionOffsets[section] = coordinates.positionInParent().y.toInt() - sectionOffsetPx
                    },
                    onClick = {
                        coroutineScope.launch { scrollState.animateScrollTo(sectionOffsets[section] ?: 0) }
                    },
                    expanded = isWideWindow,
                    content = {
                        section.bullets.forEach { feature ->
                            showFeatureLine(feature.title, feature.iconUrl)
                        }
                    },
                )
            }
        }
        // The optional purchase info comes first in muted text, then a space and the price; with
        // no info and a price of 4.99 the text is " 4.99", with a leading space.
        val priceText = buildAnnotatedString {
            if (purchaseInfo != null) {
                withStyle(LocalAppTypography.current.smallBlack.toSpanStyle().copy(color = AppColors.mutedText)) {
                    append(purchaseInfo)
                }
            }
            append(" $purchasePrice")
        }
        // Double star coin offers get the highlighted purchase button style.
        val buttonStyle = if (isDoubleStarCoins) ButtonStyle.HighlightedPurchaseButtons else ButtonStyle.PurchaseButtons
        // The price goes in as an annotated string through CheckboxLabel.AnnotatedString, next to
        // an empty plain text.
        LabelComponents.renderSpec(
            spec = LabelSpec.TextSpec("", textCompatOverride = CheckboxLabel.AnnotatedString(priceText)),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = buttonStyle,
            onClick = {
                soundPlayer.playClick()
                onClick()
            },
        )
        // A centred small line follows the button: the original price and then the VAT description
        // text.
        Text(
            text = "$originalPrice ${stringResource(R.string.sku_vat_description)}",
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.xxSmallMedium,
        )
    }
}

/**
 * When subText is given it is loaded as an image and shown before the title; otherwise the title
 * is drawn as a plain bullet line.
 */
@Composable
fun showFeatureLine(title: String, subText: String?) {
    if (subText != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val density = LocalDensity.current
            AsyncImage(
                model = subText,
                contentDescription = null,
                modifier = Modifier.size(with(density) { 96.toDp() }).padding(end = 8.dp),
            )
            Text(text = title, style = LocalAppTypography.current.regular)
        }
    } else {
        Text(text = "• $title", style = LocalAppTypography.current.regular)
    }
}


/**
 * A card with a title and a rotating arrow that shows its description and content only while open.
 */
@Composable
fun showExpandableSection(
    title: String,
    description: String,
    modifier: Modifier,
    onClick: () -> Unit,
    expanded: Boolean,
    content: @Composable () -> Unit
) {
    // expanded sets only the starting state; the remember has no key, so later changes to that
    // argument do not reopen or close a card already shown.
    var isExpanded by remember { mutableStateOf(expanded) }
    // The caller's modifier is applied first, so a position callback passed in measures the whole
    // card, outer padding included. The click area covers the background and inner padding but not
    // the outer 6dp and 16dp, and animateContentSize, applied last, animates the height change
    // when the body appears or goes away.
    Column(
        modifier = modifier
            .padding(top = 6.dp, bottom = 16.dp)
            .fillMaxWidth()
            .dropShadow(RoundedCornerShape(8.dp), Shadow(radius = 6.dp, color = Color.Black.copy(alpha = 0.2f)))
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
            .clickable {
                // The state flips before onClick runs, so the caller's scroll starts while the
                // card is already resizing.
                isExpanded = !isExpanded
                onClick()
            }
            .padding(16.dp)
            .animateContentSize()
    ) {
        Row {
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                color = AppColors.cardText,
                style = LocalAppTypography.current.smallBold,
            )
            // The arrow turns from 0 to 180 degrees over 600ms, so it points up while the card is
            // open.
            val arrowRotation by animateFloatAsState(
                if (isExpanded) 180f else 0f,
                tween(durationMillis = 600, easing = FastOutSlowInEasing),
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null, // decorative
                modifier = Modifier.padding(start = 8.dp).graphicsLayer { rotationZ = arrowRotation },
                tint = AppColors.cardText,
            )
        }
        // The description and content are composed only while the card is open, so a closed card
        // holds none of the caller's content.
        if (isExpanded) {
            Text(
                text = description,
                modifier = Modifier,
                color = AppColors.cardText,
                style = LocalAppTypography.current.regular,
            )
            content()
        }
    }
}

/**
 * Draws one carousel thumbnail, picking the layout by slide type.
 */
@Composable
fun showMedia(
    media: GarlaDorSlide,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    when (media) {
        is GarlaDorSlide.ImageSlide -> {
            val context = LocalContext.current

            // The painter is remembered for this composition, and its state flow is collected so
            // the branch below follows the load as it moves along.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(media.imageUrl)
                    .crossfade(true)
                    .build()
            )
            val state by painter.state.collectAsState()
            // Only a loaded image is clickable; while the image is empty, loading or failed,
            // tapping the thumbnail does not change the selection.
            when (state) {
                is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> {
                    Box(
                        modifier.background(AppColors.imageBackground, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is AsyncImagePainter.State.Success -> {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = modifier
                            .background(AppColors.imageBackground, RoundedCornerShape(8.dp))
                            .clickable { onClick() },
                        contentScale = ContentScale.Fit,
                    )
                }

                is AsyncImagePainter.State.Error -> {
                    Box(
                        modifier.background(AppColors.imageBackground, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The placeholder's callback restarts the same painter, which sends the
                        // state back through loading.
                        ErrorPlaceholder(callback = { painter.restart() })
                    }
                }
            }
        }

        is GarlaDorSlide.AllowanceSlide -> {
            // Allowance slides pass the same four fields as star coin slides and are clickable in
            // every state.
            StoreSKUStarCoinSlide(
                media.imageUrl,
                media.text1old,
                media.text1,
                media.text2,
                modifier.clickable { onClick() },
            )
        }

        is GarlaDorSlide.StarCoinSlide -> {
            StoreSKUStarCoinSlide(
                media.imageUrl,
                media.text1old,
                media.text1,
                media.text2,
                modifier.clickable { onClick() },
            )
        }
    }
}
/**
 * Draws the full discover screen in a BoxScope. With a null sku every text is empty and both lists
 * are empty, so the carousel draws nothing and the offer card has no sections.
 */
@Composable
fun BoxScope.showDiscoverCard(
    sku: SkuUiState?,
    modifier: androidx.compose.ui.Modifier,
    onClick: () -> Unit,
    onInformationClick: () -> Unit,
) {
    val soundPlayer = LocalSoundPlayer.current
    // The horizontal insets go on the content only, so the background painted before them still
    // fills the area under them.
    val contentPadding = PaddingValues(start = rememberStartInset(), end = rememberEndInset(true))
    // The close button sits 8dp further in than the start inset.
    val closeButtonInset = rememberStartInset() + 8.dp
    // Drawn above the card that follows it in the same box.
    CloseIconButton(
        modifier = Modifier.zIndex(1f),
        isReady = false,
        padding = PaddingValues(horizontal = closeButtonInset, vertical = 24.dp),
        onClick = {
            soundPlayer.playClick()
            onClick()
        },
    )
    Box(
        modifier = modifier
            .paint(painterResource(R.drawable.ui_discover_bg), contentScale = ContentScale.FillBounds)
            .padding(contentPadding)
            .fillMaxSize()
    ) {
        Row {
            // The carousel takes 45% of the row's width after its 60dp start padding, and the
            // offer card fills the width that is left.
            showCarousel(
                Modifier.padding(start = 60.dp).fillMaxWidth(0.45f).fillMaxHeight(),
                sku?.skuSlides.orEmpty(),
            )

            showOfferCard(
                title = sku?.title.orEmpty(),
                expiry = sku?.expiry,
                purchasePrice = sku?.purchasePrice.orEmpty(),
                originalPrice = sku?.originalPrice.orEmpty(),
                isDoubleStarCoins = sku?.isDoubleStarCoins == true,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                skuSlides = sku?.skuInformationSections.orEmpty(),
                purchaseInfo = sku?.purchaseInfo,
                onClick = { onInformationClick() },
            )
        }
    }

    // The badge is drawn only for a non-null SKU flagged as double star coins. Its offset is the
    // start padding plus 157dp, worked out for left to right whatever the layout direction.
    sku?.let {
        if (it.isDoubleStarCoins) {
            DbscBadge(contentPadding.calculateStartPadding(LayoutDirection.Ltr) + 157.dp, Modifier, true)
        }
    }
}


/**
 * Draws the large preview of a slide, using the same state handling as showMedia but with no click
 * handling and a rectangular background; the caller's modifier supplies the rounded clip.
 */
@Composable
fun showMediaPreview(
    media: GarlaDorSlide,
    modifier: Modifier,
) {
    when (media) {
        is GarlaDorSlide.ImageSlide -> {
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(media.imageUrl)
                    .crossfade(true)
                    .build()
            )
            val state by painter.state.collectAsState()
            when (state) {
                is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> {
                    Box(
                        modifier.background(AppColors.imageBackground, RectangleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is AsyncImagePainter.State.Success -> {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = modifier.background(AppColors.imageBackground, RectangleShape),
                        contentScale = ContentScale.Fit,
                    )
                }

                is AsyncImagePainter.State.Error -> {
                    Box(
                        modifier.background(AppColors.imageBackground, RectangleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Retrying restarts the preview's own painter, which is separate from the
                        // thumbnail's painter for the same slide.
                        ErrorPlaceholder(callback = { painter.restart() })
                    }
                }
            }
        }
        is GarlaDorSlide.AllowanceSlide -> {
            // Coin slides get the caller's modifier unchanged, so the preview stays non-clickable
            // for these types too.
            StoreSKUStarCoinSlide(media.imageUrl, media.text1old, media.text1, media.text2, modifier)
        }
        is GarlaDorSlide.StarCoinSlide -> {
            StoreSKUStarCoinSlide(media.imageUrl, media.text1old, media.text1, media.text2, modifier)
        }
    }
}
