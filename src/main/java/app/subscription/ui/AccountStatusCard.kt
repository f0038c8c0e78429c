/*
 * Fills a SectionCard with up to three parts: the player type from the status resource, a verified
 * line when showVerificationBadge is set, and a shop button when isFullAccount is set. The only
 * event it sends back is ClickGoToShop through onAccountEvent.
 */
package app.subscription.ui

import account.AccountAction
import account.PlayerTypeItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.card.SectionCard
import app.theme2.WarningColors
import app.ui.label.ButtonStyle
import app.ui.label.LabelComponents
import app.ui2.Resource
import com.quadavex.ssom.R
import com.quadavex.ssom.common.data.PlayerTypeOutputCode
import lobby.discover.map
import unnamed.Singletons

/**
 * The account's status beside its details: the StarRider status, the verified badge when asked
 * for, and for a full account the way to the shop.
 */
@Composable
fun AccountStatusCard(
    showVerificationBadge: Boolean,
    status: Resource<PlayerTypeOutputCode>,
    isFullAccount: Boolean,
    onAccountEvent: (AccountAction) -> Unit,
) {
    // The card fills whatever height its parent gives it, so it can match the details beside it.
    SectionCard(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.profile_account_status_title),
        iconRes = R.drawable.ic_star_rider_ui,
        contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The resource is mapped to the first element of its code before display; first throws
            // on an empty code.
            PlayerTypeItem(status.map { it.code.first() }, color = WarningColors.textPrimary)
        }
        if (showVerificationBadge) {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it; no
                // content description, since the text beside it says the same.
                Icon(painterResource(R.drawable.ic_account_verified), null, Modifier.padding(end = 4.dp).size(16.dp), tint = Color.Unspecified)
                Text(stringResource(R.string.profile_account_verified), color = WarningColors.textPrimary, style = Singletons.primary.current.xSmallMedium)
            }
        }
        if (isFullAccount) {
            // The top padding matches the badge row's, keeping the same spacing whether or not the
            // badge shows.
            LabelComponents.renderText(
                text = stringResource(R.string.profile_go_to_shop),
                modifier = Modifier.padding(top = 8.dp),
                style = ButtonStyle.Secondary,
                onClick = { onAccountEvent(AccountAction.ClickGoToShop) },
            )
        }
    }
}
