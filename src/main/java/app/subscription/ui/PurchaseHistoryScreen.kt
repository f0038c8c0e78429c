/*
 * Renders a purchase history inside a column. PurchaseHistoryContent picks a spinner, a retry
 * message, an empty note or a table based on the resource state, and sends retry and load-more
 * taps out through onEvent as AccountAction values. PurchaseTable draws a header row and one row
 * per payment. Header and rows share the same column weights, so their cells line up. Paging state
 * is held outside this code: it only reads the total count, the loaded list and the showLoadMore
 * flag, and WeightedText draws every cell.
 */
package app.subscription.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import app.ui.label.LabelComponents.renderText as AppButton
import app.ui.label.ButtonStyle
import app.ui2.Resource
import app.shop.ui.ErrorMessage
import unnamed.Singletons as SubscriptionTheme
import account.AccountAction
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.apigateway.payments.Payment
import com.quadavex.ssom.networking.apigateway.payments.PaymentStatusIconState

/**
 * The caller's modifier goes to the progress indicator in the Loading branch and is not used by
 * the other branches. For None, nothing is drawn.
 */
@Composable
fun ColumnScope.PurchaseHistoryContent(
    onEvent: (AccountAction) -> Unit,
    modifier: Modifier = Modifier,
    resource: Resource<Pair<Int, List<Payment>>>,
    showLoadMore: Boolean
) {
    when (resource) {
        is Resource.Loading -> Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            CircularProgressIndicator(modifier = modifier)
        }
        is Resource.Failure -> Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The retry tap only emits RetryLoadPurchases; reloading is left to whoever handles
            // onEvent.
            ErrorMessage(onClick = { onEvent(AccountAction.RetryLoadPurchases) })
        }
        is Resource.Data -> {
            // This checks only the loaded list, not the total count, so an empty list shows the
            // empty note even when the total count is positive.
            if (resource.data.second.isEmpty()) {
                EmptyPurchaseHistory()
            } else {
                PurchaseTable(
                    purchases = resource.data,
                    showLoadMore = showLoadMore,
                    onLoadMore = { onEvent(AccountAction.LoadMorePurchases) }
                )
            }
        }
        is Resource.None -> Unit
    }
}

/**
 * [purchases] holds the total number of purchases and the purchases loaded so far.
 */
@Composable
private fun PurchaseTable(
    purchases: Pair<Int, List<Payment>>,
    modifier: Modifier = Modifier,
    showLoadMore: Boolean,
    onLoadMore: () -> Unit
) {
    // The weights add up to 1.0 (0.15+0.30+0.25+0.15+0.15), so the five columns fill the row
    // width. The data rows look up these weights by index, so the order here must match the order
    // of the cells in each row.
    val titles = listOf(
        0.15f to stringResource(R.string.profile_purchase_history_date_title),
        0.30f to stringResource(R.string.profile_purchase_history_date_purchase),
        0.25f to stringResource(R.string.profile_purchase_history_date_payment_method),
        0.15f to stringResource(R.string.profile_purchase_history_date_status),
        0.15f to stringResource(R.string.profile_purchase_history_date_amount)
    )

    val purchaseList = purchases.second

    Column(modifier = modifier.fillMaxWidth()) {
        Row {
            titles.forEach {
                // Header cells are limited to one line and use the default ellipsis overflow, so a
                // long title is cut off instead of making the header taller.
                WeightedText(
                    text = it.second,
                    weight = it.first,
                    backgroundColor = WarningColors.tableHeader,
                    style = SubscriptionTheme.primary.current.xSmallBold,
                    maxLines = 1
                )
            }
        }

        // The formatter is built once per composition from the current context's locale settings
        // and is reused for every row.
        val mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(LocalContext.current)

        purchaseList.forEach { purchase ->
            val statusIconState = purchase.paymentStatus?.iconState
            // A null status, or a state not listed here, gives null. That cell then shows text
            // only, with no icon.
            val statusIconResId = when (statusIconState) {
                PaymentStatusIconState.COMPLETE -> R.drawable.ic_payment_success
                PaymentStatusIconState.PENDING -> R.drawable.ic_payment_pending
                PaymentStatusIconState.FAILED -> R.drawable.ic_payment_failed
                PaymentStatusIconState.REFUNDED -> R.drawable.ic_payment_reversed
                else -> null
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                WeightedText(
                    text = mediumDateFormat.format(purchase.purchaseDate),
                    weight = titles[0].first
                )
                WeightedText(
                    text = purchase.productName,
                    weight = titles[1].first
                )
                WeightedText(
                    text = purchase.paymentMethod,
                    weight = titles[2].first
                )
                // If the status or its string resource id is null, the cell shows an empty string
                // rather than failing.
                WeightedText(
                    text = purchase.paymentStatus?.stringResId?.let { stringResource(it) }.orEmpty(),
                    weight = titles[3].first,
                    iconResId = statusIconResId
                )
                WeightedText(
                    text = "${purchase.amount} ${purchase.currency}",
                    weight = titles[4].first
                )
            }
        }

        // More purchases exist than are loaded so far
        if (purchases.first > purchaseList.size) {
            // While showLoadMore is true, a spinner replaces the button, so the user cannot
            // request another page until it turns false. For example, with a total of 25 and 20
            // loaded, the button or spinner shows; with 20 of 20, neither shows.
            if (showLoadMore) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            } else {
                AppButton(
                    text = stringResource(R.string.profile_purchase_history_load_more),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = ButtonStyle.Secondary,
                    onClick = onLoadMore
                )
            }
        }

        Text(
            text = stringResource(R.string.profile_purchase_history_note),
            color = WarningColors.noteText,
            style = SubscriptionTheme.primary.current.xSmallRegular
        )
    }
}

/**
 * Both branches apply background, then weight, then padding to the outer element, so the colour
 * fills the padded cell and every cell takes its share of the row. With an icon, the icon and text
 * are wrapped in an inner Row so that they count as one weighted cell.
 */
@Composable
private fun RowScope.WeightedText(
    text: String,
    weight: Float,
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null,
    backgroundColor: Color = WarningColors.tableRow,
    style: TextStyle = SubscriptionTheme.primary.current.xSmallRegular,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    if (iconResId != null) {
        Row(
            modifier = modifier
                .background(backgroundColor)
                .weight(weight)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp size includes the 4dp end padding, so the image is drawn in 12dp of width.
            // Unspecified tint keeps the drawable's own colours.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(end = 4.dp),
                tint = Color.Unspecified
            )
            Text(
                text = text,
                overflow = overflow,
                maxLines = maxLines,
                style = style
            )
        }
    } else {
        Text(
            text = text,
            modifier = modifier
                .background(backgroundColor)
                .weight(weight)
                .padding(8.dp),
            overflow = overflow,
            maxLines = maxLines,
            style = style
        )
    }
}

@Composable
private fun EmptyPurchaseHistory() {
    // The header background colour is reused here so that the empty note looks like the table
    // header.
    Text(
        text = stringResource(R.string.profile_purchase_history_empty),
        color = WarningColors.emptyText,
        style = SubscriptionTheme.primary.current.xSmallBold,
        modifier = Modifier.background(WarningColors.tableHeader)
    )
}
