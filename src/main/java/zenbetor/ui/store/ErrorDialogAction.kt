package zenbetor.ui.store

import analytics2.Analytics
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors
import com.quadavex.ssom.R
import unnamed.Singletons

/**
 * Draws the limited-account banner inside a width-constrained box. The date is remembered once; a
 * click (LimitedAccountBannerAction) records the banner tap and then clears [bannerVisibleState],
 * which closes the banner. The compiled form of this popup content is the first commit's
 * LimitedAccountBannerContent.java (in src/excluded).
 */
@Composable
fun ErrorDialogAction(analytics: Analytics, accountState: StoreScreenUiState, bannerVisibleState: MutableState<Boolean>) {
    val context = LocalContext.current
    // A null date becomes an empty string, so the string resource always gets a non-null argument.
    val dateString = remember(accountState.limitedAccountDeletionDate) { accountState.limitedAccountDeletionDate?.let { DateFormat.getDateFormat(context).format(it) } ?: "" }
    Box(Modifier.widthIn(max = 600.dp)) {
        Surface(
            Modifier.clickable(onClick = remember(analytics) { LimitedAccountBannerAction(analytics, bannerVisibleState) }),
            shape = RoundedCornerShape(8.dp),
            color = WarningColors.Warning,
        ) {
            Text(
                stringResource(R.string.limited_account_banner_description_shop, dateString),
                Modifier.padding(12.dp),
                color = WarningColors.onPrimary,
                style = Singletons.primary.current.smallMedium,
            )
        }
    }
}
