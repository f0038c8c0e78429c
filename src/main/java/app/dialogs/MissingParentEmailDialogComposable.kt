/*
 * Draws one DialogText about a missing parent email. Its ColumnScope receiver means it can only be
 * invoked inside a column.
 */
package app.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme3.DialogText
import com.quadavex.ssom.R

val MissingParentEmailDialogComposable: @Composable ColumnScope.() -> Unit = {
    DialogText(stringResource(R.string.error_login_missing_parent_email_description))
}
