/*
 * Builds the store screen from two UI state objects and reports every user choice through onAction
 * instead of changing state itself. StoreScreen layers a themed background, a category selector
 * row, a navigation host with one destination per shop category, and overlays for offer loading,
 * purchase confirmation, the limited-account warning and an in-progress purchase. A category tap
 * only emits an event, and navigation follows later, when the new selectedCategory comes back in
 * uiState. The other composables are reusable pieces: two spinner variants and an icon-plus-text
 * empty state, which ShopNoOffersMessage fills with fixed resources.
 */
package zenbetor.ui.store

import androidx.annotation.DrawableRes
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import com.quadavex.ssom.R
import timber.log.Timber
import analytics2.LocalAnalytics
import app.sliders.SliderSelector
import app.theme2.WarningColors
import unnamed.Singletons
import app.util.LogCategory
import app.util.logDebugCategory
import app.discover.StoreGarlaDorUiState
import garlador.ui.ConfirmDialog

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {

  // Fills its parent with a black scrim at 33% alpha and centres the spinner on it.
  Box(
    modifier = modifier
      .fillMaxSize()
      .background(Color.Black.copy(alpha = 0.33f))
      // Blocks touches from reaching the content below
      .pointerInput(Unit) { },
    contentAlignment = Alignment.Center
  ) {
    CircularProgressIndicator()
  }
}

@Composable
fun EmptyStateWithAction(
  modifier: Modifier = Modifier,
  @DrawableRes iconRes: Int,
  text: String,
  onClick: () -> Unit
) {

  // Height is fixed at 220dp and the aspect ratio sets the width to 220 × 2.1 = 462dp. Image and
  // Text both have weight 1f, so each gets half of that width (231dp), and its padding is taken
  // from inside that half.
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .height(220.dp)
      .aspectRatio(2.1f)
      .paint(painterResource(R.drawable.bg_paint_splash), contentScale = ContentScale.Inside)
  ) {
    Image(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier
        .padding(start = 65.dp, top = 20.dp, bottom = 20.dp)
        .weight(1f),
      contentScale = ContentScale.Inside
    )

    // remember(onClick) keeps the same wrapper lambda across recompositions until onClick itself
    // changes.
    Text(
      modifier = Modifier
        .padding(end = 70.dp)
        .weight(1f)
        .clickable(onClick = remember(onClick) { { onClick() } }),
      style = Singletons.primary.current.regular,
      text = text,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
fun SmallLoadingIndicator(modifier: Modifier = Modifier) {
  CircularProgressIndicator(
    modifier = modifier
      .size(48.dp)
  )
}

@Composable
fun StoreScreen(
  uiState: StoreScreenUiState,
  garlaDorUiState: StoreGarlaDorUiState,
  modifier: Modifier = Modifier,
  endPadding: Dp = 0.dp,
  onAction: (GarlaDorEvent) -> Unit
) {
  // isBannerVisible and uiState.isLimitedAccount read the same flag, so the badge and the popup
  // appear under the same account condition.
  val isBannerVisible = uiState.isLimitedAccount
  val selectedCategory = uiState.selectedCategory
  val categories = uiState.shopCategories

  // Starts as true, so a limited account sees the popup on first composition without tapping the
  // badge. The badge sets it back to true, and the state object is also passed to
  // ErrorDialogAction.
  val bannerVisibleState = remember { mutableStateOf(true) }
  val (showErrorDialog, setShowErrorDialog) = bannerVisibleState
  val analytics = LocalAnalytics.current

  Box(modifier = modifier.fillMaxSize()) {

    // The same default drawable serves as placeholder and error image, so a slow or failed theme
    // URL still shows a background.
    AsyncImage(
      model = uiState.theme.getSettings().url,
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      placeholder = painterResource(R.drawable.theme_default_login_background),
      error = painterResource(R.drawable.theme_default_login_background),
      contentScale = ContentScale.Crop

    )

    // Guards categories.first() in the NavHost, which would throw on an empty list. With no
    // categories, only the background and the purchase overlay can appear.
    if (categories.isNotEmpty()) {
      Column(
        modifier = Modifier.fillMaxSize().padding(end = endPadding)
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(1f),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Spacer, selector and spacer split the space left after the badge in the ratio 1:4:1.
          // Example: a 600dp row with the 40dp badge leaves 560dp, which gives about 93dp, 373dp
          // and 93dp.
          Spacer(modifier = Modifier.weight(1f / 6f))

          val categoryTitles = categories.map { stringResource(it.titleResource) }
          // This is -1 when selectedCategory is null or not in the list, and SliderSelector
          // receives that value unchanged.
          val selectIndex = categories.indexOf(selectedCategory)
          val onClickItem = { index: Int -> onAction(GarlaDorEvent.StoreCategorySelected(categories[index])) }
          val modifier = Modifier.weight(4f / 6f).padding(top = 20.dp).height(44.dp)

          SliderSelector(categoryTitles, selectIndex, onClickItem, modifier)
          if (uiState.isLimitedAccount) {
            Badge(
              modifier = Modifier
                .padding(start = 8.dp, top = 20.dp)
                .size(32.dp)
                .clickable { setShowErrorDialog(true) },
              containerColor = WarningColors.Warning
            ) {
              Text(text = "!")
            }
          }

          Spacer(modifier = Modifier.weight(1f / 6f))
        }

        Box(
          modifier = Modifier.padding(top = 20.dp).fillMaxSize(),
          contentAlignment = Alignment.Center
        ) {
          val navController = rememberNavController()

          // Keyed on selectedCategory, so it runs once per selection change. A null selection is
          // logged and then skipped.
          LaunchedEffect(selectedCategory) {
            Timber.logDebugCategory(
              LogCategory.SCREENS,
              "Navigating to ${uiState.selectedCategory?.categoryRoute}"
            )
            val category = uiState.selectedCategory ?: return@LaunchedEffect
            // Pops back to the start destination while saving that stack, and restores any saved
            // state for the target. launchSingleTop stops a repeated selection from stacking a
            // second copy of the same route.
            navController.navigate(category.categoryRoute) {
              popUpTo(navController.graph.findStartDestination().id) { saveState = true }
              launchSingleTop = true
              restoreState = true
            }
          }

          if (showErrorDialog && isBannerVisible) {
            Popup(alignment = Alignment.TopCenter) {
              ErrorDialogAction(analytics, uiState, bannerVisibleState)
            }
          }

          // Registers a route for every category, so any selectedCategory from the list can be
          // navigated to. All transitions are None, so switching categories has no animation.
          NavHost(
            navController = navController,
            startDestination = categories.first().categoryRoute,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None }
          ) {
            uiState.shopCategories.forEach { category ->
              composable(category.categoryRoute) {
                StoreCategoryContent(category, uiState, garlaDorUiState, onAction)
              }
            }
          }

          // Drawn after the NavHost, so it sits centred over the category content.
          if (uiState.isLoadingOffers) {
            SmallLoadingIndicator()
          }
        }

        // Shown while a confirmation exists. Confirm sends BuyClicked with the confirmation's
        // daysToPurchase, and cancel sends CancelPurchase.
        garlaDorUiState.garlaDorConfirmationDialog?.let { confirmation ->
          ConfirmDialog(
            onConfirmButtonPress = { onAction(GarlaDorEvent.BuyClicked(false, true, confirmation.daysToPurchase)) },
            onCancelButtonPress = { onAction(GarlaDorEvent.CancelPurchase) },
            days = confirmation.daysToPurchase,
            price = confirmation.totalPrice
          )
        }
      }

    }

    // Drawn last in the outer Box, so the scrim covers the selector and content as well, even when
    // there are no categories.
    if (uiState.isPurchasing) {

      LoadingIndicator()
    }
  }
}

@Composable
fun ShopNoOffersMessage() {
  // The click does nothing here, so the message is display-only.
  EmptyStateWithAction(
    modifier = Modifier,
    iconRes = R.drawable.crisis_donkey,
    text = stringResource(R.string.shop_no_offers),
    onClick = { }
  )
}
