/*
 * Renders the subscription part of an account screen from a loaded Resource of
 * SubscriptionsResponse. SubscriptionsContent shows a spinner while loading or before any load,
 * and a retry error on failure. With data it shows a lifetime card, or else an optional
 * become-rider prompt followed by a card for the first subscription or a no-subscription card.
 * LifetimeCard, NoSubscriptionCard and the single-subscription SubscriptionCard all call one
 * positional SubscriptionCard overload, filling the parts they lack with fixed values.
 * SubscribeButton wraps SubscribeButtonContent in a CardSurface.
 */
package app.subscription.ui

import account.AccountAction
import account.BecomeRiderCard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.CardSurface
import app.shop.ui.ErrorMessage
import app.theme2.WarningColors
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.subscription.Subscription
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionState
import com.quadavex.ssom.networking.apigateway.subscription.SubscriptionsResponse

/**
 * The colors argument is a PaddingValues that goes to CardSurface unchanged; clicks are handled by
 * the row inside, not by the card.
 */
@Composable
public fun SubscribeButton(
  modifier: Modifier,
  boxModifier: Modifier = Modifier.fillMaxWidth(),
  text: String,
  iconRes: Int?,
  textColor: Color = Color.White,
  background: Color = WarningColors.accent,
  colors: PaddingValues,
  price: String? = null,
  onClick: () -> Unit = {},
  info: @Composable ColumnScope.() -> Unit,
) {
  CardSurface(modifier, boxModifier, background, colors) {
    SubscribeButtonContent(info, iconRes, text, price, textColor, onClick)
  }
}

@Composable
public fun SubscriptionsContent(onAction: (AccountAction) -> Unit, modifier: Modifier = Modifier, response: Resource<SubscriptionsResponse>) {
  when (response) {
    is Resource.Loading -> {
      Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
      }
    }
    is Resource.None -> {
      // None gets the same spinner as Loading, so a section that has not started loading looks the
      // same as one in progress.
      Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
      }
    }
    is Resource.Data -> {
      val data: SubscriptionsResponse = response.data
      // The lifetime check comes first, so a lifetime customer never sees the become-rider prompt
      // or any subscription card, even when the subscriptions list is not empty.
      if (data.customer.isLifeTime) {
        LifetimeCard(data.customer.weeklyStarCoinAllowance)
      } else {
        if (!data.customer.starRider) {
          // The title is the two strings joined by a space, with only the action part underlined.
          val title = buildAnnotatedString {
            append(stringResource(R.string.profile_manage_subscription_become_star_rider_title))
            append(" ")
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
              append(stringResource(R.string.profile_manage_subscription_become_star_rider_action))
            }
          }

          BecomeRiderCard(text = title, maxLines = 5) { onAction(AccountAction.ClickGoToShop) }
          // The gap is added only together with the prompt, so a star rider's card starts at the
          // top with no gap.
          Spacer(Modifier.height(12.dp))
        }

        // Only the first subscription is shown; an empty list falls through to NoSubscriptionCard.
        val subscription: Subscription? = data.subscriptions.firstOrNull()
        if (subscription != null) {
          // The click sends CancelSubscription with false and this card's subscription id.
          SubscriptionCard(subscription) { onAction(AccountAction.CancelSubscription(false, subscription.subscriptionId)) }
        } else {
          NoSubscriptionCard()
        }
      }
    }
    is Resource.Failure -> {
      // The error view always fills the width of the plain modifier, not the one passed in
      Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        ErrorMessage { onAction(AccountAction.RetryLoadSubscriptionHistory) }
      }
    }
  }
}

@Composable
public fun SubscriptionCard(subscription: Subscription, onClick: () -> Unit) {
  // All arguments are positional, so their order must match the overload's parameters exactly.
  SubscriptionCard(
    subscription.offerDescription,
    null,
    subscription.isInGracePeriod(),
    subscription.expiresSoon(),
    subscription.status,
    subscription.renewalPrice,
    subscription.renewalInterval,
    false,
    subscription.offerWeeklyStarCoinAllowance,
    subscription.externalStoreUrl,
    subscription.vendor,
    R.drawable.ic_starrider_monthly,
    // A subscription's card opens its manage part (star coins, vendor, cancel); the other cards
    // have none.
    true,
    subscription.subscriptionId,
    onClick,
  )
}

@Composable
public fun LifetimeCard(weeklyStarCoinAllowance: Int) {
  // A lifetime card always shows ACTIVE status, with no renewal price or interval, and carries the
  // customer's weekly star coin allowance.
  SubscriptionCard(
    stringResource(R.string.store_profile_lifetime),
    null,
    false,
    false,
    SubscriptionState.ACTIVE,
    null,
    null,
    false,
    weeklyStarCoinAllowance,
    null,
    null,
    R.drawable.ic_starrider_lifetime,
    false,
    null,
    null,
  )
}

@Composable
public fun NoSubscriptionCard() {
  // The no-subscription card has a null status and an allowance of 0, and has no click handler.
  SubscriptionCard(
    stringResource(R.string.profile_manage_no_subscription),
    null,
    false,
    false,
    null,
    null,
    null,
    false,
    0,
    null,
    null,
    R.drawable.ic_starrider_free,
    false,
    null,
    null,
  )
}

/** The button's row: its icon, text and price, above the caller's info. */
@Composable
private fun ColumnScope.SubscribeButtonContent(
  info: @Composable ColumnScope.() -> Unit,
  iconRes: Int?,
  text: String,
  price: String?,
  textColor: Color,
  onClick: () -> Unit,
) {
  // Only this row takes the click; info below it stays outside the clickable area.
  Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
    iconRes?.let { Icon(painterResource(it), null, Modifier.padding(end = 8.dp).size(24.dp), tint = Color.Unspecified) }
    Text(text, Modifier.weight(1f), color = textColor)
    price?.let { Text(it, color = textColor) }
  }
  // info runs in the same ColumnScope after the row, so it is laid out beneath the icon, text and
  // price.
  info()
}
