/*
 * Shows the password-creation dialog for an email that has already been entered. The dialog's
 * column holds the password fields with the create button below them. The password and
 * repeat-password text live in states remembered here. Those states, and two derived states built
 * from them, are passed to both content classes. Each content class is built with its inputs and
 * then invoked to emit its part of the column.
 */
package app.account

import analytics2.LocalAnalytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.quadavex.ssom.R
import app.theme3.SimpleTitleFlatDialog

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun emailEntry(
    email: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    val focusManager: FocusManager = LocalFocusManager.current
    // createRefs returns three distinct requesters, and remember keeps the same instances across
    // recompositions so focus targets stay stable.
    val (passwordFocusRequester, confirmPasswordFocusRequester, submitFocusRequester) =
        remember { FocusRequester.createRefs() }
    // Analytics and initial focus are skipped in previews.
    if (!LocalInspectionMode.current) {
        val analytics = LocalAnalytics.current
        // With Unit as the key, the effect starts once when it enters composition and is not
        // restarted by recomposition. It logs the create-password event and then focuses the
        // password field.
        LaunchedEffect(Unit, EmailFocusEffect(analytics, passwordFocusRequester))
    }
    // Both fields start empty. remember keeps their text across recompositions, but the text is
    // lost once the dialog leaves composition.
    val passwordState = remember { mutableStateOf("") }
    val repeatPasswordState = remember { mutableStateOf("") }
    // derivedStateOf recomputes only when the states it reads change, and its readers recompose
    // only when its result actually changes.
    val isPasswordValid = remember { derivedStateOf(PasswordValidity(passwordState, repeatPasswordState)) }
    @Suppress("UNCHECKED_CAST")
    val passwordError = remember { derivedStateOf(ConfirmActionLambda(0, passwordState, repeatPasswordState)) as State<Int?> }
    val string = stringResource(R.string.register_password_title)
    val arrangement = Arrangement.SpaceBetween

    // The dialog takes the fields as its content, with the button below them.
    SimpleTitleFlatDialog(
        modifier = modifier,
        title = string,
        verticalArrangement = arrangement,
        content = {
            Column {
                PasswordRegisterDialogContent(
                    email,
                    focusManager,
                    confirmPasswordFocusRequester,
                    passwordFocusRequester,
                    onValueChange,
                    submitFocusRequester,
                    passwordState,
                    repeatPasswordState,
                    passwordError,
                    isPasswordValid
                )(this)
                CreatePasswordButtonContent(
                    submitFocusRequester,
                    passwordFocusRequester,
                    onValueChange,
                    isPasswordValid,
                    passwordState
                )()
            }
        },
    )
}
