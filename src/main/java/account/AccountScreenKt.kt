/*
 * Builds the account screen in Compose. AccountScreen collects the view model's combined UI state
 * and a boolean flow used as the dialog flag, runs the first data refresh, and leaves the screen
 * once logout completes. It passes the state and one event callback to AccountScreenContent.
 * AccountScreenContent holds no state of its own except the scroll position: it lays out a
 * scrolling column of cards over a painted background. Every user interaction becomes an
 * AccountAction sent up through onAccountEvent, which the screen forwards to the view model
 * together with the URI handler and the lobby callback.
 */
package account

import android.text.format.DateFormat
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import components.AlertIcon as BannerIcon
import components.AlertType
import app.card.SectionCard
import components.AlertBanner
import app.dialogs.showCancelSubscriptionDialog
import androidx.compose.ui.platform.LocalUriHandler
import app.navhost.LocalNavController as LocalNavHost
import app.subscription.ui.AccountStatusCard
import app.subscription.ui.CharacterInfoScreen as CharacterCard
import app.subscription.ui.HorsesScreen as HorsesCard
import app.subscription.ui.PlayerInfoSection
import app.subscription.ui.RedeemVoucherCode
import app.subscription.ui.RedeemCodeCard
import app.subscription.ui.PurchaseHistoryContent
import app.theme2.WarningColors as AppColors
import unnamed.Singletons.primary as LocalAppTypography
import app.ui.label.LabelComponents.renderText as AppButton
import app.ui.label.ButtonStyle
import androidx.compose.ui.draw.rotate
import app.ui.spacing.PaddingDefaults
import com.quadavex.ssom.lobby.LobbyAction
import app.ui2.Resource
import lobby.discover.map

/**
 * Renders from its arguments only, so previews and tests can drive it with a hand-built
 * AccountScreenUiState; the cancel dialog shows while showDialog is true.
 */
@Composable
internal fun AccountScreenContent(
    uiState: AccountScreenUiState,
    showDialog: Boolean,
    modifier: Modifier = Modifier,
    onAccountEvent: (AccountAction) -> Unit,
    onLobbyAction: (LobbyAction) -> Unit
) {

    // Read once and reused for the limited-account banner and both flags on the status card.
    val playerType = uiState.playerType
    // Remembered so the scroll position survives recompositions caused by new UI state.
    val scrollState = rememberScrollState()

    // Background colour and cropped image are drawn at full size because they come before the
    // padding; the padding then insets only the children, with different start and end amounts.
    Box(
        modifier = Modifier
            .background(AppColors.background, RectangleShape)
            .paint(painterResource(R.drawable.bg_account), contentScale = ContentScale.Crop)
            .fillMaxSize()
            .padding(start = PaddingDefaults.calculatePadding().dp, end = PaddingDefaults.minimumSpacing.dp)
    ) {

        // Decorative crystals behind the content; the second one is mirrored
        Image(
            painter = painterResource(R.drawable.img_crystal),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .rotate(100f)
                .offset(x = (-90).dp, y = 22.dp)
        )
        // Modifier order differs from the first crystal: here the mirroring layer comes first and
        // the rotation comes after the offset.
        Image(
            painter = painterResource(R.drawable.img_crystal),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .graphicsLayer { scaleX = -1f }
                .offset(x = (-90).dp, y = 22.dp)
                .rotate(10f)
        )

        // Every card sits in this one column, so content taller than the screen scrolls instead of
        // being clipped.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {

            // Each of the three values goes through the imported map first, so the section gets
            // the first character of the status code, the coin balance and the days left rather
            // than the whole objects.
            PlayerInfoSection(
                uiState.playerName, uiState.starRiderStatus.map { it.code.first() }, uiState.starCoinsAmount.map { it.balance }, uiState.garlaDorDays.map { it.daysLeft },
                modifier = Modifier.padding(top = 20.dp)
            )

            // The banner needs both a limited player and a non-null deletion date; a limited
            // player with no date sees nothing.
            if (playerType == PlayerTypeOutputCode.LimitedPlayer) {
                val deletionDate = uiState.limitedAccountDeletionDate
                if (deletionDate != null) {
                    val context = LocalContext.current
                    // Uses the device's locale date format and is keyed on the date, so formatting
                    // reruns only when the date changes.
                    val futureDateInfo = remember(deletionDate) { DateFormat.getDateFormat(context).format(deletionDate) }
                    val limitedAccountBannerDescription =
                        stringResource(id = R.string.limited_account_banner_description_myaccount, futureDateInfo)
                    AlertBanner(
                        text = limitedAccountBannerDescription, modifier = Modifier
                            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
                        type = AlertType.Info, alertTextStyle = LocalAppTypography.current.xxSmallMedium,
                        icon = BannerIcon(iconRes = R.drawable.ic_parent)
                    )
                }
            }

            // IntrinsicSize.Max makes the row as tall as its tallest child, so the details card's
            // fillMaxHeight matches the status card's height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max)
            ) {

                // weight(1f) gives this card whatever width remains after the status card is
                // measured; animateContentSize animates its size when the details change.
                SectionCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .animateContentSize(),
                    contentModifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.profile_account_label),
                    iconRes = R.drawable.ic_account_profile,
                    contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                ) {
                    // Gets the full state and the event callback, so its actions reach the view
                    // model through the same path as the rest of the screen.
                    AccountDetailsContent(uiState, onAccountEvent)
                }

                // Both flags need a non-limited player, and the badge also needs a verified email;
                // for example, a limited player with a verified email gets no badge and is not
                // treated as a full account.
                AccountStatusCard(
                    showVerificationBadge = uiState.emailVerified && playerType != PlayerTypeOutputCode.LimitedPlayer,
                    status = uiState.starRiderStatus,
                    isFullAccount = playerType != PlayerTypeOutputCode.LimitedPlayer,
                    onAccountEvent = onAccountEvent
                )
            }

            // Cards side by side in one row, or stacked at full width
            if (uiState.hasHorsesToClaim.not()) {
                // Equal weights split the row width in half, and the intrinsic height keeps both
                // cards the same height.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .padding(horizontal = 6.dp)
                ) {
                    CharacterCard(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentPadding = PaddingValues(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                    )
                    HorsesCard(
                        onLobbyAction,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentPadding = PaddingValues(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                    )
                }
            } else {
                // The stacked layout uses 12dp horizontal padding instead of 6dp, since each card
                // spans the full width.
                CharacterCard(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                )
                HorsesCard(
                    onLobbyAction,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                )
            }

            SectionCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                title = stringResource(R.string.profile_manage_subscription_title),
                iconRes = R.drawable.ic_star_rider_ui,
                contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
            ) {
                // SubscriptionContainerLambda returns a function, which is called at once with the
                // card's content scope as its receiver.
                SubscriptionContainerLambda(uiState, onAccountEvent)(this)
            }

            // In inspection mode the voucher card is built with fixed arguments and a local empty
            // text state, so it does not depend on live state.
            if (LocalInspectionMode.current) {
                RedeemCodeCard(true, false, Resource.None(), {}, remember { mutableStateOf("") })(this)
            } else {
                // The card is hidden only when the state equals Resource.Data(true); any other
                // value, such as Resource.None(), keeps it on screen, and input is enabled only
                // for a verified email.
                if (uiState.redeemVoucherCodeState != Resource.Data(true)) {
                    RedeemVoucherCode(true, uiState.redeemVoucherCodeState, isEnabled = uiState.emailVerified, onAction = onAccountEvent)
                }
            }

            SectionCard(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.profile_purchase_history_title),
                iconRes = R.drawable.ic_sidebar_shop,
                contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 12.dp)
            ) {
                // Same pattern as the subscription card: the returned function is applied to the
                // card's content scope.
                PrimaryCardLambda(uiState, onAccountEvent)(this)
            }

            // logout button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Only sends the event; leaving the screen happens later, when AccountScreen sees
                // logoutCompleted become true.
                AppButton(
                    text = stringResource(R.string.profile_logout_button),
                    style = ButtonStyle.Secondary,
                    onClick = { onAccountEvent(AccountAction.ClickLogout) }
                )
            }

            // delete account option
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // clickable comes after padding, so only the text area reacts to taps and the 24dp
                // padding around it does not.
                Text(
                    text = stringResource(id = R.string.profile_delete_account_link),
                    modifier = Modifier
                        .padding(24.dp)
                        .clickable { onAccountEvent(AccountAction.DeleteAccount) },
                    color = AppColors.link,
                    style = LocalAppTypography.current.smallSemiBold
                )
            }
        }

        // Drawn inside the Box after the column, so it sits above the content; dismissing sends
        // DismissCancelSubscriptionDialog and confirming sends CancelSubscription(true, null).
        if (showDialog) {
            showCancelSubscriptionDialog(
                { onAccountEvent(AccountAction.DismissCancelSubscriptionDialog) },
                { onAccountEvent(AccountAction.CancelSubscription(true, null)) }
            )
        }
    }
}

/**
 * Connects the Hilt-provided view model to the stateless content and handles refresh and logout
 * navigation.
 */
@Composable
fun AccountScreen(
    onLobbyAction: (LobbyAction) -> Unit, accountViewModel: AccountScreenViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Until the flow emits, a default AccountScreenUiState is shown, so the first frame renders
    // empty defaults.
    val uiState by accountViewModel.combinedState.collectAsState(initial = AccountScreenUiState())
    // Starts as false, so no dialog can appear before the flow's first value.
    val showDialog by accountViewModel.refreshingFlow.collectAsState(initial = false)
    // Saved state keeps the flag across configuration changes, so rotating the device does not
    // trigger another refresh.
    var isFirstVisit by rememberSaveable { mutableStateOf(true) }
    val uriHandler = LocalUriHandler.current
    val navController = LocalNavHost.current

    // Keyed on onBack as well, so a new callback restarts the effect; the == true check treats
    // null and false alike. The back stack is popped before onBack is called.
    LaunchedEffect(uiState.logoutCompleted, onBack) {
        if (uiState.logoutCompleted == true) {
            navController.popBackStack()
            onBack()
        }
    }

    // Loads the account data once per saved screen instance
    LaunchedEffect(isFirstVisit) {
        // Setting the flag to false changes the effect key, which relaunches the effect; that
        // second run sees false and does nothing.
        if (isFirstVisit) {
            accountViewModel.refreshData()
            isFirstVisit = false
        }
    }

    // The wrapper adds the URI handler and the lobby callback to each event, so the content
    // composable never needs them.
    AccountScreenContent(
        uiState,
        showDialog,
        onAccountEvent = { event -> accountViewModel.onAccountEvent(event, uriHandler, onLobbyAction) },
        onLobbyAction = onLobbyAction
    )
}
