package app.account

import app.markwon.compose.RedeemLabel
import app.theme2.WarningColors
import app.ui.label.StyledTextField
import com.quadavex.ssom.R
import unnamed.Singletons
import unnamed.Typography

/**
 * Draws the label, then the password and confirm fields. errorRes, when set, becomes the confirm
 * field's error text.
 */
class PasswordRegisterDialogContent(
    private val label: String,
    private val focusManager: z1.o_2,
    private val passwordFocus: z1.f0_2,
    private val confirmFocus: z1.f0_2,
    private val keyboard: u2.g3_2?,
    private val onSubmit: (String) -> Unit,
    private val nextFocus: z1.f0_2,
    private val passwordState: g1.x1_2<String>,
    private val confirmState: g1.x1_2<String>,
    private val errorRes: g1.u4_2<Int?>,
    private val matchErrorState: g1.u4_2<Boolean>,
) : (f0.y_2, g1.p_2, Int) -> Any? {

    override fun invoke(p1: f0.y_2, composer: g1.p_2, changed: Int): Any? {
        // Skips the content when the composer can reuse the previous result
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val textStyle = (composer.g(Singletons.primary) as Typography).bodyStyle
            RedeemLabel.StyledText(
                label, null, textStyle, WarningColors.textColor, WarningColors.linkColor,
                0L, null, null, composer, 0, 226,
            )
            val passwordHint = com.google.protobuf.r1_2.c(composer, R.string.register_password_field_password_placeholder)
            val password = passwordState.value
            val passwordKeyboardOptions = n0.w1_2(7, 6, 115)
            val focusManagerChanged = composer.m(focusManager)
            var onNext = composer.h()
            val empty = g1.p_2.a_2.a
            // A new handler is made only when focusManager changed or the stored value is the
            // empty marker. Otherwise the stored instance is reused.
            if (focusManagerChanged || onNext === empty) {
                onNext = KeyboardActionLambda(0, focusManager)
                composer.F(onNext)
            }
            val nextAction = onNext as (n0.u1_2) -> Unit
            // Every slot gets the same handler, so whichever slot fires, KeyboardActionLambda kind
            // 0 runs.
            val passwordActions = n0.v1_2(nextAction, nextAction, nextAction, nextAction, nextAction, nextAction)
            val passwordFocusChanged = composer.L(passwordFocus)
            var passwordFocusProperties = composer.h()
            // passwordFocus is the only input compared here.
            if (passwordFocusChanged || passwordFocusProperties === empty) {
                passwordFocusProperties = FocusChainLambda(passwordFocus)
                composer.F(passwordFocusProperties)
            }
            val modifier = u1.i_2.a_2.b
            val passwordModifier = z1.i0_2.a(
                z1.a0_2.a(modifier, passwordFocusProperties as (z1.v_2) -> Unit),
                confirmFocus,
            )
            var onPasswordChange = composer.h()
            // Built once: passwordState is never compared, so replacing it does not rebuild the
            // setter.
            if (onPasswordChange === empty) {
                onPasswordChange = StateSetterLambda(passwordState as g1.x1_2<Any?>, 0)
                composer.F(onPasswordChange)
            }
            StyledTextField(
                password, onPasswordChange as (String) -> Unit, passwordModifier, 7, passwordActions,
                passwordKeyboardOptions, false, passwordHint, 0.0f, 0.0f, 72, null, composer, 3120, 6, 2880,
            )

            val confirmValue = confirmState.value
            val confirmHint = com.google.protobuf.r1_2.c(composer, R.string.register_password_field_password_confirm_placeholder)
            val errorMessage = errorRes.value
            val errorText: String?
            if (errorMessage == null) {
                // Each branch passes its own key to M and calls E exactly once. With no resource,
                // errorText stays null and no string is looked up.
                composer.M(172650297)
                composer.E()
                errorText = null
            } else {
                composer.M(172650298)
                errorText = com.google.protobuf.r1_2.c(composer, errorMessage)
                composer.E()
            }
            // When there is no error resource, the field gets an empty string instead of null.
            val error = errorText ?: ""
            // These match the password options except for the second argument.
            val confirmKeyboardOptions = n0.w1_2(7, 7, 115)
            // matchErrorState and passwordState are not compared. KeyboardDoneAction reads their
            // values when it runs, so they are always current.
            val doneChanged = composer.L(keyboard) or composer.m(focusManager) or composer.L(onSubmit)
            var onDone = composer.h()
            if (doneChanged || onDone === empty) {
                // matchErrorState controls submission, and the confirm handler submits the
                // password value, not the confirm value.
                onDone = KeyboardDoneAction(keyboard, focusManager, onSubmit, matchErrorState, passwordState)
                composer.F(onDone)
            }
            val doneAction = onDone as (n0.u1_2) -> Unit
            val confirmActions = n0.v1_2(doneAction, doneAction, doneAction, doneAction, doneAction, doneAction)
            // The handler is rebuilt when either of the two requesters it captures changes.
            val confirmFocusChanged = composer.L(nextFocus) or composer.L(confirmFocus)
            var confirmFocusProperties = composer.h()
            if (confirmFocusChanged || confirmFocusProperties === empty) {
                confirmFocusProperties = FocusChainLambda2(nextFocus, confirmFocus)
                composer.F(confirmFocusProperties)
            }
            val confirmModifier = z1.i0_2.a(
                z1.a0_2.a(modifier, confirmFocusProperties as (z1.v_2) -> Unit),
                passwordFocus,
            )
            var onConfirmChange = composer.h()
            // Built once, like the password setter: a later change of confirmState does not
            // rebuild it.
            if (onConfirmChange === empty) {
                onConfirmChange = b0.u_2(1, confirmState)
                composer.F(onConfirmChange)
            }
            StyledTextField(
                confirmValue, onConfirmChange as (String) -> Unit, confirmModifier, 7, confirmActions,
                confirmKeyboardOptions, false, confirmHint, 0.0f, 0.0f, 72, error, composer, 3120, 6, 832,
            )
        } else {
            composer.w()
        }
        return Unit
    }
}
