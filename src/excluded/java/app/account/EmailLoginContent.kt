/*
 * Builds the sign-in dialog body from top to bottom: a Google button whose click wraps
 * activityEnum, the divider, a description text, then a text field showing the string held in
 * currentEmail. Each callback is rebuilt only when composer reports a captured input changed or
 * when composer.h gives the empty marker. A rebuilt callback is then stored with composer.F, so an
 * unchanged input keeps the stored lambda across compositions.
 */
package app.account

import app.compose.i6_2
import com.quadavex.ssom.R
import app.ui.label.TextFields
import g1.u4_2
import g1.x1_2
import app.theme2.WarningColors
import unnamed.Spacing
import unnamed.ThemeLocals
import unnamed.Typography

// Dialog body with the Google sign-in button, a divider, a description and the email field.
internal class EmailLoginContent(
    @JvmField val activityEnum: () -> Unit,
    @JvmField val passwordFocusManager: u2.g3_2,
    @JvmField val passwordFocusRequester: z1.o_2,
    @JvmField val onEmailFocused: (Any?) -> Unit,
    @JvmField val emailFocusRequester: z1.f0_2,
    @JvmField val onComplete: z1.f0_2,
    @JvmField val currentEmail: x1_2,
    @JvmField val currentPassword: u4_2
) : Function3<f0.y_2, g1.p_2, Int, Unit> {
    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val companion = u1.i_2.a_2.b
            val fullWidth = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            val onGoogleClick = activityEnum
            val googleChanged = composer.L(onGoogleClick)
            var googleClick = composer.h()
            val empty = g1.p_2.a_2.a
            // A new SignInClickLambda is made only when activityEnum is reported changed or the
            // slot holds the empty marker; otherwise the stored one is reused.
            if (googleChanged || googleClick == empty) {
                googleClick = SignInClickLambda(0, onGoogleClick)
                composer.F(googleClick)
            }
            GoogleSignInButton(6, composer, googleClick as () -> Unit, fullWidth)
            LoginDivider(0, 1, composer, null)
            val description = com.google.protobuf.r1_2.c(composer, R.string.loginregister_middle_email_description)
            val descriptionStyle = (composer.g(ThemeLocals.LocalTypography) as Typography).semiBold
            val textColor = WarningColors.textPrimary
            i6_2.b(
                description,
                f0.g2_2.i(companion, 0.0f, 0.0f, 0.0f, (composer.g(ThemeLocals.LocalSpacing) as Spacing).medium, 7),
                textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131064
            )
            val placeholder = com.google.protobuf.r1_2.c(composer, R.string.login_field_username_placeholder)
            val emailState = currentEmail
            // The email is read from the state on every composition and cast to String, so the
            // state must hold a String.
            val email = emailState.value as String
            val keyboardOptions = n0.w1_2(6, 7, 115)
            val keyboardController = passwordFocusManager
            val controllerChanged = composer.L(keyboardController)
            val focusManager = passwordFocusRequester
            // The three change flags are ORed, so any one of them rebuilds the done action. The
            // requester is checked with composer.m rather than L.
            val managerChanged = controllerChanged or composer.m(focusManager)
            val onFocus = onEmailFocused
            val callbacksChanged = managerChanged or composer.L(onFocus)
            var keyboardDone = composer.h()
            if (callbacksChanged || keyboardDone == empty) {
                // The done action also captures currentPassword and the email state, but neither
                // is part of the change check above.
                keyboardDone = KeyboardDoneLambda(keyboardController, focusManager, onFocus, currentPassword, emailState)
                composer.F(keyboardDone)
            }
            val keyboardActions = n0.v1_2(keyboardDone as (Any?) -> Unit, null, 62)
            val emailModifier = z1.i0_2.a(f0.g2_2.i(companion, 0.0f, 0f, 0.0f, 0.0f, 13), emailFocusRequester)
            val nextFocus = onComplete
            val nextChanged = composer.L(nextFocus)
            var focusProperties = composer.h()
            if (nextChanged || focusProperties == empty) {
                focusProperties = NextFocusLambda(0, nextFocus)
                composer.F(focusProperties)
            }
            // The focus-properties lambda wrapping onComplete is applied after the focus-requester
            // modifier.
            val fieldModifier = z1.a0_2.a(emailModifier, focusProperties as (Any?) -> Unit)
            var valueChange = composer.h()
            // Only the empty marker triggers building EmailChangeLambda, so a different
            // currentEmail object does not rebuild it.
            if (valueChange == empty) {
                valueChange = EmailChangeLambda(0, emailState)
                composer.F(valueChange)
            }
            TextFields.textField(email, valueChange as (Any?) -> Unit, fieldModifier, 6, keyboardActions, keyboardOptions, false, placeholder, 0.0f, 0.0f, 0, null, composer, 3120, 0, 3904)
        } else {
            composer.w()
        }
    }
}
