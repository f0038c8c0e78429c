/*
 * Composes the login credentials part of a dialog in the caller's column: a top action row, a
 * description, email and password fields, and a forgot-password link. The class receives its
 * callbacks, focus requesters and text states from the caller. invoke reads those states during
 * composition, so any edit recomposes the fields. Focus is chained: the email field's focus
 * properties are built from the password requester, and the password field's from the confirm
 * requester. Submission happens only from the password field's Done key, through
 * PasswordDoneAction, which gets both text states and the email validity.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.compose2.clickableSingle as noRippleClickable
import app.theme2.WarningColors
import app.ui.label.TextFieldWithDefaults as LobbyTextField
import com.quadavex.ssom.R
import unnamed.Singletons.primary as LocalAppTypography
import unnamed.Singletons.secondary as LocalAppDimensions

/**
 * Creates no text state of its own. The email and password MutableStates belong to the caller,
 * which must keep them alive across recompositions for typed input to persist.
 */
class RegisterCredentialsContent(
    private val onSubmitEmail: () -> Unit,
    private val focusManager: FocusManager,
    private val emailFocusRequester: FocusRequester,
    private val passwordFocusRequester: FocusRequester,
    private val onNextField: () -> Unit,
    private val softwareKeyboard: SoftwareKeyboardController?,
    private val onPasswordSubmit: (String, String) -> Unit,
    private val confirmFocusRequester: FocusRequester,
    private val onForgotPassword: () -> Unit,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val emailValidity: State<Boolean>
) {

    // Content of the SimpleTitleFlatDialog: description, email and password fields and the forgot-password link.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        val onSubmitEmail = onSubmitEmail
        // Keyed on onSubmitEmail, so a new callback rebuilds the wrapper. The DelegatingAction
        // type 0 is cast to a plain function for TopActionRow.
        val rowClick = remember(onSubmitEmail) { DelegatingAction(0, onSubmitEmail) as () -> Unit }
        TopActionRow(onClick = rowClick, modifier = modifier)
        SectionSpacer()

        val description = stringResource(R.string.loginregister_middle_email_description)
        // Typography and dimensions come from composition locals. A different provider higher in
        // the tree changes the description's style and its bottom padding; medium is a raw number
        // wrapped in Dp.
        val descriptionStyle = LocalAppTypography.current.regular
        Text(
            text = description,
            modifier = Modifier.padding(bottom = Dp(LocalAppDimensions.current.medium)),
            color = WarningColors.Description,
            style = descriptionStyle
        )

        val usernamePlaceholder = stringResource(R.string.login_field_username_placeholder)
        // Reading value here subscribes this composition to emailState. Each new string written by
        // emailChange therefore recomposes the field with that text.
        val emailValue = emailState.value
        val emailKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        // The email field's Done key moves focus to the next field; it does not submit anything.
        // KeyboardDoneAction2 kind 0 (its other kind waits in src/excluded) moves focus on.
        val moveFocusAction: KeyboardActionScope.() -> Unit = remember(focusManager) { { focusManager.moveFocus(FocusDirection.Next) } }
        val emailKeyboardActions = KeyboardActions(onDone = moveFocusAction)
        val emailRequesterModifier = Modifier.padding(top = 0.dp).focusRequester(emailFocusRequester)
        // The chain order is requester, then focus properties, then the focus-change callback. The
        // FocusOrderLambda is remembered per passwordFocusRequester, so it is rebuilt only when
        // that requester changes.
        val emailPropertiesModifier = emailRequesterModifier.focusProperties(
            remember(passwordFocusRequester) { FocusOrderLambda(passwordFocusRequester) }
        )
        // FocusChangedCallback type 0 wraps onNextField and runs whenever the email field's focus
        // state changes. It is recreated only when onNextField changes.
        val emailFieldModifier = emailPropertiesModifier.onFocusChanged(
            remember(onNextField) { FocusChangedCallback(0, onNextField) }
        )
        // FieldUpdateAction type 0 writes each new string from the field into emailState. That
        // write is what feeds emailValue above on the next composition.
        val emailChange = remember { FieldUpdateAction(0, emailState) }
        LobbyTextField(
            value = emailValue,
            onValueChange = emailChange,
            modifier = emailFieldModifier,
            keyboardType = KeyboardType.Email,
            keyboardActions = emailKeyboardActions,
            keyboardOptions = emailKeyboardOptions,
            placeholder = usernamePlaceholder
        )

        val passwordPlaceholder = stringResource(R.string.login_field_password_placeholder)
        val passwordValue = passwordState.value
        val passwordKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        // Rebuilt when the keyboard controller, focus manager or submit callback changes. It
        // receives the state objects themselves rather than their current values, so it can read
        // the text as it is when Done is pressed.
        val submitAction = remember(softwareKeyboard, focusManager, onPasswordSubmit) {
            PasswordDoneAction(softwareKeyboard, focusManager, onPasswordSubmit, emailValidity, emailState, passwordState)
        }
        // The password field's Done key goes to submitAction, while the email field's Done only
        // moves focus.
        val passwordKeyboardActions = KeyboardActions(onDone = submitAction)
        val passwordRequesterModifier = Modifier.focusRequester(passwordFocusRequester)
        val passwordFieldModifier = passwordRequesterModifier.focusProperties(
            remember(confirmFocusRequester) { FocusOrderLambda(confirmFocusRequester) }
        )
        // The same writer as the email field, here bound to passwordState.
        val passwordChange = remember { FieldUpdateAction(0, passwordState) }
        LobbyTextField(
            value = passwordValue,
            onValueChange = passwordChange,
            modifier = passwordFieldModifier,
            keyboardType = KeyboardType.Password,
            keyboardActions = passwordKeyboardActions,
            keyboardOptions = passwordKeyboardOptions,
            placeholder = passwordPlaceholder,
            maxLength = 72
        )

        val forgotPasswordText = stringResource(R.string.welcome_login_password_forgot)
        val forgotModifier = Modifier.fillMaxWidth(1.0f)
        // The same keyed wrapper pattern as rowClick, here around onForgotPassword.
        val forgotClick = remember(onForgotPassword) { DelegatingAction(0, onForgotPassword) as () -> Unit }
        // clickableSingle, imported as noRippleClickable, makes the whole full-width text row the
        // click target.
        val linkModifier = forgotModifier.noRippleClickable(onClick = forgotClick)
        val linkStyle = LocalAppTypography.current.medium
        Text(
            text = forgotPasswordText,
            modifier = linkModifier,
            color = WarningColors.link,
            style = linkStyle
        )
    }
}
