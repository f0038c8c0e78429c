package app.account

import app.theme2.WarningColors
import app.ui.label.StyledTextField
import com.quadavex.ssom.R
import registration.ui.WebViewCallbackHandler
import unnamed.Singletons
import unnamed.Typography

/**
 * Shows the description, the email field and the retype field. errorCodeState sets the retype
 * field's error text.
 */
class ParentalConsentDialogContent(
    private val emailFocus: z1.f0_2,
    private val retypeFocus: z1.f0_2,
    private val focusManager: z1.o_2,
    private val onEmailChange: (Any?) -> Any?,
    private val confirmFocus: z1.f0_2,
    private val emailState: g1.x1_2<String>,
    private val confirmState: g1.x1_2<String>,
    private val errorCodeState: g1.u4_2<Number>,
    private val consentState: g1.u4_2<Boolean>,
) : (f0.y_2, g1.p_2, Int) -> Any? {

    override fun invoke(p1: f0.y_2, composer: g1.p_2, changed: Int): Any? {
        // Skips the content when the composer can reuse the previous result
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val description = com.google.protobuf.r1_2.c(composer, R.string.parentEmail_description)
            val captionStyle = (composer.g(Singletons.primary) as Typography).captionStyle
            c1.i6_2.b(
                description, null, WarningColors.textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                captionStyle, composer, 0, 0, 131066,
            )

            val emailValue = emailState.value
            val emailHint = com.google.protobuf.r1_2.c(composer, R.string.registration_parental_consent_form_email_hint)
            // These match the retype field's options except for the second argument.
            val emailKeyboardOptions = n0.w1_2(6, 6, 115)
            val modifier = u1.i_2.a_2.b
            val emailModifier = z1.i0_2.a(modifier, emailFocus)
            val retypeFocusChanged = composer.L(retypeFocus)
            var emailFocusProperties = composer.h()
            val empty = g1.p_2.a_2.a
            // Rebuilt only when retypeFocus changes, since emailFocus itself is not compared.
            if (retypeFocusChanged || emailFocusProperties === empty) {
                emailFocusProperties = WebViewCallbackHandler(2, retypeFocus)
                composer.F(emailFocusProperties)
            }
            val emailFieldModifier = z1.a0_2.a(emailModifier, emailFocusProperties as (z1.v_2) -> Unit)
            var onEmailValue = composer.h()
            // Built once: replacing emailState later does not rebuild this setter.
            if (onEmailValue === empty) {
                onEmailValue = TextStateSetter(0, emailState)
                composer.F(onEmailValue)
            }
            // The email field gets no keyboard actions, so only the retype field submits.
            StyledTextField(
                emailValue, onEmailValue as (String) -> Unit, emailFieldModifier, 6, null, emailKeyboardOptions,
                false, emailHint, 0.0f, 0.0f, 0, null, composer, 3120, 48, 1872,
            )

            val confirmValue = confirmState.value
            val retypeHint = com.google.protobuf.r1_2.c(composer, R.string.registration_parental_consent_form_email_retype_hint)
            val error: String
            // -1 means there is no validation error to show
            if (errorCodeState.value.toInt() == -1) {
                composer.M(-1287254027)
                composer.E()
                error = ""
            } else {
                composer.M(-1287203869)
                // Any value other than -1 is used as a string resource id, so it must name an
                // existing string.
                error = com.google.protobuf.r1_2.c(composer, errorCodeState.value.toInt())
                composer.E()
            }
            val retypeKeyboardOptions = n0.w1_2(6, 7, 115)
            // consentState and emailState are not compared, so only focusManager or onEmailChange
            // rebuild the handler.
            val submitChanged = composer.m(focusManager) or composer.L(onEmailChange)
            var onDone = composer.h()
            if (submitChanged || onDone === empty) {
                onDone = KeyboardSubmitAction2(focusManager, onEmailChange, consentState, emailState)
                composer.F(onDone)
            }
            val doneAction = onDone as (n0.u1_2) -> Unit
            // Only the first slot gets the handler, and the other slots are null.
            val retypeActions = n0.v1_2(doneAction, null, 62)
            val retypeModifier = z1.i0_2.a(modifier, retypeFocus)
            val confirmFocusChanged = composer.L(confirmFocus)
            var retypeFocusProperties = composer.h()
            // Rebuilt only when confirmFocus changes.
            if (confirmFocusChanged || retypeFocusProperties === empty) {
                retypeFocusProperties = FocusPropertiesAction(0, confirmFocus)
                composer.F(retypeFocusProperties)
            }
            val retypeFieldModifier = z1.a0_2.a(retypeModifier, retypeFocusProperties as (z1.v_2) -> Unit)
            var onRetypeValue = composer.h()
            if (onRetypeValue === empty) {
                // Built once: replacing confirmState later does not rebuild this setter.
                onRetypeValue = FieldUpdateAction(0, confirmState)
                composer.F(onRetypeValue)
            }
            StyledTextField(
                confirmValue, onRetypeValue as (String) -> Unit, retypeFieldModifier, 6, retypeActions,
                retypeKeyboardOptions, false, retypeHint, 0.0f, 0.0f, 0, error, composer, 3120, 0, 1856,
            )
        } else {
            composer.w()
        }
        return Unit
    }
}
