package app.account

import com.quadavex.ssom.R
import components.ButtonContent
import components.ButtonSize
import components.ButtonStyle
import components.Buttons
import modifiers.ModifierExtensions

fun LoginDivider(changed: Int, defaults: Int, composer: g1.p_2, modifier: u1.i_2?) {
    var currentModifier = modifier
    val composerImpl = composer.q(-1301754314)
    // Bit 0 of defaults means the caller's modifier is replaced by the companion.
    val useDefault = defaults and 1
    val dirty: Int
    if (useDefault != 0) {
        // When the default applies, the modifier bits are forced to 6 instead of comparing the
        // argument.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.L(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composerImpl.D(dirty and 1, (dirty and 3) != 2)) {
        if (useDefault != 0) {
            currentModifier = u1.i_2.a_2.b
        }
        z.d1_2.a(z2.b_2.a(R.drawable.img_loginregister_divider, composerImpl, 0), currentModifier, null, null, 0.0f, null, composerImpl,
            0x38 or ((dirty shl 6) and 0x380), 120)
    } else {
        composerImpl.w()
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // Keeps the original changed and defaults, along with the modifier actually used.
        scope.d = LoginDividerScope(changed, defaults, currentModifier)
    }
}

fun HelpIconButton(changed: Int, composer: g1.p_2, onClick: () -> Unit, modifier: u1.i_2?) {
    val composerImpl = composer.q(-377261666)
    val boxScope = f0.o_2.a
    val boxDirty = if ((changed and 6) == 0) {
        (if (composerImpl.L(boxScope)) 4 else 2) or changed
    } else {
        changed
    }
    // 0x180 is always ORed in, whatever the caller passed in those bits.
    val dirty = (if ((changed and 0x30) == 0) boxDirty or (if (composerImpl.m(onClick)) 32 else 16) else boxDirty) or 0x180
    val resultModifier: u1.i_2?
    if (composerImpl.D(dirty and 1, (dirty and 0x93) != 146)) {
        val icon = ButtonContent.Icon(R.drawable.ic_help, null, 6)
        val size = ButtonSize.Large
        val style = ButtonStyle.Plain
        val topEnd = u1.c_2.a_2.c
        // When this branch runs, the modifier is rebuilt from the companion, aligned top-end and
        // padded 24 on three sides. The modifier argument is kept only in the else branch.
        resultModifier = u1.i_2.a_2.b
        val aligned = boxScope.a(resultModifier, topEnd)
        val padding = 24f
        Buttons.contentButton(icon, ModifierExtensions.applyFactor(f0.g2_2.i(aligned, padding, padding, padding, 0.0f, 8), 100.0f), size, style, false, false, onClick, composerImpl,
            ((dirty shl 15) and 0x380000) or 0xd80, 48)
    } else {
        composerImpl.w()
        resultModifier = modifier
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = HelpIconButtonScope(changed, onClick, resultModifier)
    }
}

fun GoogleSignInButton(changed: Int, composer: g1.p_2, onClick: () -> Unit, modifier: u1.i_2) {
    val composerImpl = composer.q(-650488993)
    // Only onClick is compared. The modifier is passed through without its own dirty bits.
    val dirty = (if (composerImpl.m(onClick)) 32 else 16) or changed
    if (composerImpl.D(dirty and 1, (dirty and 0x13) != 18)) {
        val label = com.google.protobuf.r1_2.c(composerImpl, R.string.loginregister_cta_signinwithgoogle)
        val icon: Int = R.drawable.ic_signinwithgoogle
        val tintValue = b2.c0_2.j
        val tint = b2.c0_2(tintValue)
        Buttons.contentButton(ButtonContent.Label(label, null, icon, tint, null, 42), modifier, null, ButtonStyle.SignInWithGoogle, false, false,
            onClick, composerImpl, 0xc30 or ((dirty shl 15) and 0x380000), 52)
    } else {
        composerImpl.w()
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // The defaults are always 0 here because the modifier has no default.
        scope.d = GoogleSignInButtonScope(changed, 0, modifier, onClick)
    }
}

fun WelcomeScreen(
    onHasAccount: () -> Unit,
    onNoAccount: () -> Unit,
    alert: () -> Unit,
    onBeginGoogleSync: () -> Unit,
    enableSsoHeadText: Boolean,
    enableGoogle: Boolean,
    ab_variant_b: Boolean,
    composer: g1.p_2,
    changed: Int
) {
    val composerImpl = composer.q(1238090393)
    // Each parameter sets one of two bits in its own 3-bit group: the higher bit when the check
    // returns true and the lower bit otherwise. For example, onHasAccount gives 32 or 16.
    val dirty = changed or (if (composerImpl.m(onHasAccount)) 32 else 16) or (if (composerImpl.m(onNoAccount)) 256 else 128) or
        (if (composerImpl.m(alert)) 2048 else 1024) or (if (composerImpl.m(onBeginGoogleSync)) 16384 else 8192) or
        (if (composerImpl.d(enableSsoHeadText)) 131072 else 65536) or (if (composerImpl.d(enableGoogle)) 1048576 else 524288) or
        (if (composerImpl.d(ab_variant_b)) 8388608 else 4194304)
    // 4793490 is 0x492492. The body is skipped only when bit 0 is clear and the lowest bit of
    // every group (1, 4, 7, … 22) is set.
    if (composerImpl.D(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composerImpl.M(-1229698423)
        composerImpl.V(false)
        // This is true only when onHasAccount's group reads 32. The help button runs onHasAccount.
        val helpChanged = (dirty and 0x70) == 32
        var helpClick = composerImpl.h()
        val empty = g1.p_2.a_2.a
        if (helpChanged || helpClick == empty) {
            helpClick = HelpClickLambda(0, onHasAccount)
            composerImpl.F(helpClick)
        }
        HelpIconButton(6, composerImpl, helpClick as () -> Unit, null)
        // Each M call in this function is closed by a V(false) in the same branch. Keep them
        // paired when adding branches.
        composerImpl.M(98951163)
        val fillMaxSize = androidx.compose.foundation.layout.b_2.c
        val companion = u1.i_2.a_2.b
        // The background image is only painted for the first variant.
        val boxModifier = if (enableSsoHeadText && !ab_variant_b) {
            fillMaxSize.q(androidx.compose.ui.draw.a_2.a(companion, z2.b_2.a(R.drawable.bg_welcome_abtest, composerImpl, 0), null,
                r2.j_2.a_2.a, 0.0f, null, 54))
        } else {
            fillMaxSize.q(companion)
        }
        composerImpl.V(false)
        val boxPolicy = f0.j_2.d(u1.c_2.a_2.e, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.Q()
        val boxMaterialized = u1.h_2.c(composerImpl, boxModifier)
        val nodeFactory = t2.e_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.u(nodeFactory)
        } else {
            composerImpl.C()
        }
        val setMeasurePolicy = t2.e_2.a_2.f_4
        b2.n1_2.i(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = t2.e_2.a_2.e_4
        b2.n1_2.i(composerImpl, boxLocals, setLocals)
        val setHash = t2.e_2.a_2.g
        b2.n1_2.g(composerImpl, boxHash, setHash)
        val applyHash = t2.e_2.a_2.h
        b2.n1_2.h(composerImpl, applyHash)
        val setModifier = t2.e_2.a_2.d_4
        b2.n1_2.i(composerImpl, boxMaterialized, setModifier)
        val arrangement = f0.b_2.g(24f)
        val columnModifier = androidx.compose.foundation.layout.b_2.n(companion, 370f)
        val columnPolicy = f0.v_2.a(arrangement, u1.c_2.a_2.m, composerImpl, 6)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.Q()
        val columnMaterialized = u1.h_2.c(composerImpl, columnModifier)
        composerImpl.s()
        if (composerImpl.S) {
            composerImpl.u(nodeFactory)
        } else {
            composerImpl.C()
        }
        b2.n1_2.i(composerImpl, columnPolicy, setMeasurePolicy)
        b2.n1_2.i(composerImpl, columnLocals, setLocals)
        a0.p_2.a(columnHash, composerImpl, setHash, composerImpl, applyHash)
        b2.n1_2.i(composerImpl, columnMaterialized, setModifier)
        // With the SSO head text, the create button runs alert and the login button runs
        // onBeginGoogleSync. The Google button is not shown.
        if (enableSsoHeadText) {
            composerImpl.M(1509796293)
            val createLabel: String
            // enableGoogle only changes the create label. It is read only in this branch.
            if (enableGoogle) {
                composerImpl.M(1509858448)
                createLabel = com.google.protobuf.r1_2.c(composerImpl, R.string.login_cta_create_continue_horse_character_value)
                composerImpl.V(false)
            } else {
                composerImpl.M(1509988121)
                createLabel = com.google.protobuf.r1_2.c(composerImpl, R.string.login_cta_create_horse_character_value)
                composerImpl.V(false)
            }
            val createModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            // alert's group is bits 10–12, and 2048 means its check returned true.
            val createChanged = (dirty and 0x1c00) == 2048
            var createClick = composerImpl.h()
            if (createChanged || createClick == empty) {
                createClick = CreateClickLambda(0, alert)
                composerImpl.F(createClick)
            }
            Buttons.textButton(createLabel, createModifier, null, null, false, false, createClick as () -> Unit, composerImpl, 48, 60)
            LoginDivider(6, 0, composerImpl, companion)
            val loginLabel = com.google.protobuf.r1_2.c(composerImpl, R.string.account_alert_login_button)
            val loginStyle = ButtonStyle.Secondary
            val loginModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            // onBeginGoogleSync's group is bits 13–15, and 16384 means its check returned true.
            val loginChanged = (dirty and 0xe000) == 16384
            var loginClick = composerImpl.h()
            if (loginChanged || loginClick == empty) {
                loginClick = LoginClickLambda(0, onBeginGoogleSync)
                composerImpl.F(loginClick)
            }
            Buttons.textButton(loginLabel, loginModifier, null, loginStyle, false, false, loginClick as () -> Unit, composerImpl, 3120, 52)
            composerImpl.V(false)
        } else {
            composerImpl.M(1510853827)
            val googleModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            // onNoAccount's group is bits 7–9. The Google button runs onNoAccount.
            val googleChanged = (dirty and 0x380) == 256
            var googleClick = composerImpl.h()
            if (googleChanged || googleClick == empty) {
                googleClick = GoogleClickLambda(0, onNoAccount)
                composerImpl.F(googleClick)
            }
            GoogleSignInButton(6, composerImpl, googleClick as () -> Unit, googleModifier)
            LoginDivider(6, 0, composerImpl, companion)
            val createLabel = com.google.protobuf.r1_2.c(composerImpl, R.string.login_cta_create_account_value)
            val createModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            val createChanged = (dirty and 0x1c00) == 2048
            var createClick = composerImpl.h()
            if (createChanged || createClick == empty) {
                createClick = b0.d2_2(1, alert)
                composerImpl.F(createClick)
            }
            // Only this create button passes true as the fifth argument.
            Buttons.textButton(createLabel, createModifier, null, null, true, false, createClick as () -> Unit, composerImpl, 24624, 44)
            val loginLabel = com.google.protobuf.r1_2.c(composerImpl, R.string.account_alert_login_button)
            val loginStyle = ButtonStyle.Secondary
            val loginModifier = androidx.compose.foundation.layout.b_2.c(companion, 1.0f)
            val loginChanged = (dirty and 0xe000) == 16384
            var loginClick = composerImpl.h()
            if (loginChanged || loginClick == empty) {
                loginClick = b0.e2_2(1, onBeginGoogleSync)
                composerImpl.F(loginClick)
            }
            Buttons.textButton(loginLabel, loginModifier, null, loginStyle, false, false, loginClick as () -> Unit, composerImpl, 3120, 52)
            composerImpl.V(false)
        }
        // These two calls match the box and column blocks opened by s() above, column first.
        composerImpl.V(true)
        composerImpl.V(true)
    } else {
        composerImpl.w()
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // Stores the original changed, not dirty, together with every argument.
        scope.d = WelcomeScreenScope(
            onHasAccount,
            onNoAccount,
            alert,
            onBeginGoogleSync,
            enableSsoHeadText,
            enableGoogle,
            ab_variant_b,
            changed
        )
    }
}
