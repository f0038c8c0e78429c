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
 * Success screen built from the name_your_horses_done strings: an image, a title, a description,
 * and an OK button that receives onOk.
 */
object QuariLiaDoneScreen {

    fun showContent(
        changed: Int,
        composer: p_2,
        onOk: () -> Unit,
        modifier: u1.i_2,
    ) {
        val restartComposer = composer.q(-1296055778)
        // The 0x70 bits hold 32 when onOk is reported changed and 16 otherwise, and 6 is always
        // set. Example: changed 0 with onOk unchanged gives 22, and 22 and 0x13 is 18, so D gets
        // false. With onOk changed the value is 38, 38 and 0x13 is 2, so D gets true.
        val dirty = changed or 6 or (if (restartComposer.m(onOk)) 32 else 16)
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
            // Takes the same columnHash, setHash and applyHash that the box used through its
            // separate n1_2.g and n1_2.h calls.
            a0.p_2.a(columnHash, restartComposer, setHash, restartComposer, applyHash)
            n1_2.i(restartComposer, columnModifier, setModifier)
            d1_2.a(
                z2.b_2.a(R.drawable.img_party_cone, restartComposer, 0),
                androidx.compose.foundation.layout.b_2.k(emptyModifier, 121),
                u1.c_2.a_2.b,
                r2.j_2.a_2.e,
                0.0f,
                null,
                restartComposer,
                28088,
                96,
            )
            val title = r1_2.c(restartComposer, R.string.name_your_horses_done_title)
            val typographyLocal = ThemeLocals.typography
            val titleStyle = (restartComposer.g(typographyLocal) as AppTypography).title
            val textColor = Colors.textColor
            i6_2.b(title, null, textColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, restartComposer, 0, 0, 131066)
            i6_2.b(
                r1_2.c(restartComposer, R.string.name_your_horses_done_description), null, textColor, null, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, (restartComposer.g(typographyLocal) as AppTypography).body, restartComposer, 0, 0, 131066,
            )
            Buttons.button(
                r1_2.c(restartComposer, R.string.common_ok), null, null, ButtonStyle.PRIMARY, false, false, onOk, restartComposer,
                ((dirty shl 15) and 0x380000) or 0xc00, 54,
            )
            // One V(true) for each of the two s() calls above.
            restartComposer.V(true)
            restartComposer.V(true)
            // When the body runs, the restart lambda captures emptyModifier rather than the
            // modifier argument; when it is skipped, the argument is kept.
            usedModifier = emptyModifier
        } else {
            restartComposer.w()
            usedModifier = modifier
        }
        // The rerun passes changed or 1, so bit 0 is set in dirty and 1 on that call.
        val scope = restartComposer.X()
        if (scope != null) {
            // Re-runs this screen on recomposition
            scope.d = { nextComposer, _ ->
                showContent(changed or 1, nextComposer as p_2, onOk, usedModifier)
            }
        }
    }
}
