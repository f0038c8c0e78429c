/*
 * Draws one DialogText with the system upgrade message. Its ColumnScope receiver means it can only
 * run inside a column.
 */
package app.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.DialogText
import com.quadavex.ssom.R

val SystemAlertUpgradeDialogComposable: @Composable ColumnScope.() -> Unit = {
    DialogText(stringResource(R.string.system_alert_upgrade_message))
}
