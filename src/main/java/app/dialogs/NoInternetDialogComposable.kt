/*
 * Draws one DialogText about having no internet connection. Its ColumnScope receiver means it can
 * only run inside a column.
 */
package app.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.DialogText
import com.quadavex.ssom.R

val NoInternetDialogComposable: @Composable ColumnScope.() -> Unit = {
    DialogText(stringResource(R.string.alert_noInternetConnection_description))
}
