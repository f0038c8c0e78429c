package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.clickableSingle
import app.theme2.WarningColors
import com.quadavex.ssom.R

/** The login form's top row: the create-account link at its end. */
@Composable
fun TopActionRow(onClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.End) {
        Text(
            text = stringResource(R.string.login_cta_create_account_value),
            modifier = Modifier.clickableSingle(onClick = onClick),
            color = WarningColors.link,
        )
    }
}

/** The gap between the top row and the form. */
@Composable
fun SectionSpacer() {
    Spacer(Modifier.height(8.dp))
}
