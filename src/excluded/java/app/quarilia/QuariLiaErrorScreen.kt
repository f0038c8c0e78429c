package app.quarilia

import app.components.ButtonStyle
import app.components.Buttons
import app.theme2.Colors
import b2.n1_2
import app.compose.i6_2
import com.google.protobuf.r1_2
import com.quadavex.ssom.R
import f0.v_2
import g1.p_2
import unnamed.AppTypography
import unnamed.ThemeLocals
import z.d1_2
import z.i2_2

/**
 * Failure screen: an image, an error-coloured title, a second title taken from common_error_title,
 * a try-again text, and a Close button.
 */
object QuariLiaErrorScreen {

    fun showContent(
        changed: Int,
        composer: p_2,
        onClose: () -> Unit,
        modifier: u1.i_2,
    ) {
        val restartComposer = composer.q(-1213836712)
        // The 0x70 bits hold 32 when onClose is reported changed and 16 otherwise. Example:
        // changed 0 with onClose unchanged gives 22, 22 and 0x13 is 18, so D gets false.
        val dirty = changed or 6 or (if (restartComposer.m(onClose)) 32 else 16)
        val usedModifier: u1.i_2
        if (restartComposer.D(dirty and 1, (dirty and 0x13) != 18)) {
            // Full-size box with centered content
            val fillMaxSize = androidx.compose.foundation.layout.b_2.c
            val boxPolicy = f0.j_2.d(u1.c_2.a_2.e, false)
            val boxHash = restartComposer.T.hashCode()
            val boxLocals = restartComposer.Q()
            val boxModifier = u1.h_2.c(restartComposer, fillMaxSize)
            val constructor = t2.e_2.a_2.b_4
            restartComposer.s()
            if (restartComposer.S) {
                restartComposer.u(constructor)
            } else {
                restartComposer.C()
            }
            val setMeasurePolicy = t2.e_2.a_2.f_4
            n1_2.i(restartComposer, boxPolicy, setMeasurePolicy)
            val setLocals = t2.e_2.a_2.e_4
            n1_2.i(restartComposer, boxLocals, setLocals)
            val setHash = t2.e_2.a_2.g
            n1_2.g(restartComposer, boxHash, setHash)
            val applyHash = t2.e_2.a_2.h
            n1_2.h(restartComposer, applyHash)
            val setModifier = t2.e_2.a_2.d_4
            n1_2.i(restartComposer, boxModifier, setModifier)
            // Scrollable column with items spaced by 4
            val scrollState = i2_2.a(restartComposer)
            val emptyModifier = u1.i_2.a_2.b
            val scrollModifier = i2_2.b(emptyModifier, scrollState, true)
            val columnPolicy = v_2.a(f0.b_2.g(4), u1.c_2.a_2.n, restartComposer, 54)
            val columnHash = restartComposer.T.hashCode()
            val columnLocals = restartComposer.Q()
            val columnModifier = u1.h_2.c(restartComposer, scrollModifier)
            restartComposer.s()
            if (restartComposer.S) {
                restartComposer.u(constructor)
            } else {
                restartComposer.C()
            }
            n1_2.i(restartComposer, columnPolicy, setMeasurePolicy)
            n1_2.i(restartComposer, columnLocals, setLocals)
            a0.p_2.a(columnHash, restartComposer, setHash, restartComposer, applyHash)
            n1_2.i(restartComposer, columnModifier, setModifier)
            d1_2.a(
                z2.b_2.a(R.drawable.crisis_donkey, restartComposer, 0),
                androidx.compose.foundation.layout.b_2.k(emptyModifier, 121),
                u1.c_2.a_2.b,
                r2.j_2.a_2.e,
                0.0f,
                null,
                restartComposer,
                28088,
                96,
            )
            val title = r1_2.c(restartComposer, R.string.name_your_horses_error_title)
            val typographyLocal = ThemeLocals.typography
            val titleStyle = (restartComposer.g(typographyLocal) as AppTypography).title
            // Only this first title uses Colors.errorTextColor; the two texts after it use
            // Colors.textColor.
            i6_2.b(title, null, Colors.errorTextColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, restartComposer, 0, 0, 131066)
            val errorTitle = r1_2.c(restartComposer, R.string.common_error_title)
            val errorTitleStyle = (restartComposer.g(typographyLocal) as AppTypography).title
            val textColor = Colors.textColor
            i6_2.b(errorTitle, null, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, errorTitleStyle, restartComposer, 0, 0, 131066)
            i6_2.b(
                r1_2.c(restartComposer, R.string.name_your_horses_error_tryagain), null, textColor, null, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, (restartComposer.g(typographyLocal) as AppTypography).body, restartComposer, 0, 0, 131066,
            )
            val closeLabel = r1_2.c(restartComposer, R.string.common_close)
            val buttonStyle = ButtonStyle.PRIMARY
            // Remembered click handler, recreated when onClose changes
            val onCloseChanged = (dirty and 0x70) == 32
            var onCloseClick: Any? = restartComposer.h()
            // A new lambda is handed to F; otherwise the value read from h() is passed on
            // unchanged.
            if (onCloseChanged || onCloseClick === p_2.a_2.a) {
                onCloseClick = { onClose() }
                restartComposer.F(onCloseClick)
            }
            @Suppress("UNCHECKED_CAST")
            Buttons.button(closeLabel, null, null, buttonStyle, false, false, onCloseClick as () -> Unit, restartComposer, 3072, 54)
            restartComposer.V(true)
            restartComposer.V(true)
            // When the body runs, the restart lambda captures emptyModifier; when it is skipped,
            // it keeps the modifier argument.
            usedModifier = emptyModifier
        } else {
            restartComposer.w()
            usedModifier = modifier
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // Re-runs this screen on recomposition
            scope.d = { nextComposer, _ ->
                showContent(changed or 1, nextComposer as p_2, onClose, usedModifier)
            }
        }
    }
}
