/*
 * Builds the dialog's constraint-layout children: after writing visibleState and taking five
 * references from scope, it emits up to three optional elements, guarded by null checks on text,
 * subtitleContent and iconRes. An actions row and a body column always follow. Each element is
 * bound to one reference through w3.n_2.c with a constraint object that h either returns or that
 * is built fresh. Every optional branch runs an M/E pair, and the row and column follow the same
 * node sequence. Finally s.b is compared with its starting value.
 */
package app.theme3

import b2.n1_2
import app.compose.i6_2
import e3.e3_2
import f0.g2_2
import f0.i2_2
import f0.p2_2
import g1.x1_2

/**
 * Content of the dialog's constraint layout: an optional title, an optional header slot,
 * an optional icon, a row running [actionsContent] and a column running [bodyContent].
 */
class DialogLayoutContent(
    val visibleState: x1_2,
    val scope: w3.n_2,
    val onDismiss: pp.a_2,
    val text: String?,
    val subtitleContent: pp.q_2?,
    val iconRes: Int?,
    val colorsState: i2_2,
    val shape: f0.b_2.l,
    val background: u1.c_2.b_2,
    val textColor: Long,
    val textStyle: Long,
    val alignment: e3_2,
    val actionsContent: pp.p_2,
    val bodyContent: o1.g_2,
) : kotlin.jvm.internal.m_2(2), pp.p_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as g1.p_2
        val changed = (changedArg as Number).toInt()
        val slotChanged = 6
        // Only when bits 0 and 1 of changed read exactly 2 and t() returns true does w run alone;
        // values such as 0 or 3 compose the whole layout.
        when {
            (changed and 0x3) == 0x2 && composer.t() -> composer.w()
            else -> {
                visibleState.value = ap.d0_2.a
                val s = scope
                // ref0 is read before f() so that the end of invoke can compare it with s.b.
                val ref0 = s.b
                s.f()
                composer.M(1396697587)
                // The references object belongs to this scope, so the references are created on it.
                s.e()
                // Five references come from s.d() in a fixed order: topRef goes to the title,
                // subtitleRef to the header, actionsRef to the icon, rootRef to the actions row
                // and bodyRef to the body column.
                val topRef = s.d()
                val subtitleRef = s.d()
                val actionsRef = s.d()
                val bodyRef = s.d()
                val rootRef = s.d()
                val contentDesc = text
                val chainsUrl = u1.i_2.a_2.b
                val empty = g1.p_2.a_2.a
                when {
                    // A null text leaves only an M/E pair under its own key and emits no title.
                    contentDesc == null -> {
                        composer.M(1396707691)
                        composer.E()
                    }
                    else -> {
                        composer.M(1396707692)
                        var defaultRef = composer.h()
                        // TitleConstraints.instance is stored only when h returns the value named
                        // empty; because it takes no inputs, nothing else replaces it.
                        if (defaultRef == empty) {
                            defaultRef = TitleConstraints.instance
                            composer.F(defaultRef)
                        }
                        val textChained = w3.n_2.c(chainsUrl, topRef, defaultRef as pp.l)
                        val textFlat = 10f
                        val textMod = m0.f_2.b(textFlat, textFlat, 0f, 0f, 12)
                        // Modifiers are layered inside out: the constrained one, then z.n_2.b with
                        // textColor and textMod, then b_2.c with 1.0f, and finally g2_2.e with 8f.
                        val computedText = g2_2.e(
                            androidx.compose.foundation.layout.b_2.c(z.n_2.b(textChained, textColor, textMod), 1.0f),
                            8f,
                        )
                        i6_2.b(
                            contentDesc, computedText, textStyle, null, 0L, null, 0L, null, p3.h_2(3), 0L, 0, false,
                            0, 0, alignment, composer, 0, 0, 130040,
                        )
                        composer.E()
                    }
                }
                val headerContent = subtitleContent
                when {
                    headerContent == null -> {
                        composer.M(1397530245)
                        composer.E()
                    }
                    else -> {
                        composer.M(1397530246)
                        var headerConstraints = composer.h()
                        // Like the title, the header's constraints depend on no inputs, so the
                        // sentinel check is their only rebuild condition.
                        if (headerConstraints == empty) {
                            headerConstraints = HeaderConstraints.instance
                            composer.F(headerConstraints)
                        }
                        val captionPadChained = w3.n_2.c(chainsUrl, subtitleRef, headerConstraints as pp.l)
                        val captionPadded = f0.j_2.d(u1.c_2.a_2.a, false)
                        // The header node runs in a fixed order: hash, locals and modifier are
                        // read, v() is checked, s() runs, then u(factory) if n() is true or C()
                        // otherwise. Five setters follow, then headerContent, and K() ends the
                        // node.
                        val headerKeyHash = composer.x().hashCode()
                        val headerLocals = composer.B()
                        val headerModifier = u1.h_2.c(composer, captionPadChained)
                        val headerFactory = t2.e_2.a_2.b_4
                        // A null v() makes as.d_2.d run and then throws a NullPointerException, so
                        // nothing below runs.
                        if (composer.v() == null) {
                            `as`.d_2.d()
                            throw NullPointerException()
                        }
                        composer.s()
                        when {
                            composer.n() -> composer.u(headerFactory)
                            else -> composer.C()
                        }
                        n1_2.i(composer, captionPadded, t2.e_2.a_2.f_4)
                        n1_2.i(composer, headerLocals, t2.e_2.a_2.e_4)
                        n1_2.g(composer, headerKeyHash, t2.e_2.a_2.g)
                        n1_2.h(composer, t2.e_2.a_2.h)
                        n1_2.i(composer, headerModifier, t2.e_2.a_2.d_4)
                        headerContent.g(f0.o_2.a, composer, slotChanged)
                        composer.K()
                        composer.E()
                    }
                }
                val iconId = iconRes
                val colors = colorsState
                when {
                    iconId == null -> {
                        composer.M(1398180811)
                        composer.E()
                    }
                    else -> {
                        composer.M(1398180812)
                        val iconVector = z2.b_2.a(iconId, composer, 0)
                        // Using or instead of || evaluates both L calls on every pass. The
                        // constraints are rebuilt if either call returns true or h returned the
                        // value named empty.
                        val constTrigger12 = composer.L(topRef) or composer.L(colors)
                        var defaultRef1 = composer.h()
                        if (constTrigger12 || defaultRef1 == empty) {
                            defaultRef1 = IconConstraints(topRef, colors)
                            composer.F(defaultRef1)
                        }
                        // The image is bound to actionsRef through IconConstraints, which receives
                        // topRef and colors.
                        z.d1_2.a(
                            iconVector,
                            androidx.compose.foundation.layout.b_2.o(
                                w3.n_2.c(chainsUrl, actionsRef, defaultRef1 as pp.l),
                                0,
                                154,
                            ),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            56,
                            120,
                        )
                        composer.E()
                    }
                }
                val rowChanged = composer.L(colors)
                var rowConstraints = composer.h()
                if (rowChanged || rowConstraints == empty) {
                    rowConstraints = RowConstraints(colors)
                    composer.F(rowConstraints)
                }
                val actionPadChained = w3.n_2.c(chainsUrl, rootRef, rowConstraints as pp.l)
                // The row's first setter value comes from p2_2.a. The setter objects are kept in
                // locals so that the column below reuses setPolicy, setLocals, setHash, hashUpdate
                // and setModifier.
                val revealContent2 = p2_2.a(f0.b_2.a, u1.c_2.a_2.j, composer, 0)
                val rowKeyHash = composer.x().hashCode()
                val rowLocals = composer.B()
                val rowModifier = u1.h_2.c(composer, actionPadChained)
                val factory = t2.e_2.a_2.b_4
                if (composer.v() == null) {
                    `as`.d_2.d()
                    throw NullPointerException()
                }
                composer.s()
                when {
                    composer.n() -> composer.u(factory)
                    else -> composer.C()
                }
                val setPolicy = t2.e_2.a_2.f_4
                n1_2.i(composer, revealContent2, setPolicy)
                val setLocals = t2.e_2.a_2.e_4
                n1_2.i(composer, rowLocals, setLocals)
                val setHash = t2.e_2.a_2.g
                n1_2.g(composer, rowKeyHash, setHash)
                val hashUpdate = t2.e_2.a_2.h
                n1_2.h(composer, hashUpdate)
                val setModifier = t2.e_2.a_2.d_4
                n1_2.i(composer, rowModifier, setModifier)
                // actionsContent gets changed value 0, while headerContent and bodyContent each
                // get slotChanged, which is 6.
                actionsContent.invoke(composer, 0)
                composer.K()
                // All three L calls run, so ColumnConstraints is rebuilt whenever topRef, colors
                // or rootRef is reported as changed.
                val columnChanged = composer.L(topRef) or composer.L(colors) or composer.L(rootRef)
                var columnConstraints = composer.h()
                if (columnChanged || columnConstraints == empty) {
                    columnConstraints = ColumnConstraints(topRef, colors, rootRef)
                    composer.F(columnConstraints)
                }
                val chainedChainUrl = w3.n_2.c(chainsUrl, bodyRef, columnConstraints as pp.l)
                // The column's first setter value comes from f0.v_2.a with shape and background,
                // and the column reuses the row's factory.
                val columnPolicy = f0.v_2.a(shape, background, composer, 0)
                val columnKeyHash = composer.x().hashCode()
                val columnLocals = composer.B()
                val columnModifier = u1.h_2.c(composer, chainedChainUrl)
                if (composer.v() == null) {
                    `as`.d_2.d()
                    throw NullPointerException()
                }
                composer.s()
                when {
                    composer.n() -> composer.u(factory)
                    else -> composer.C()
                }
                n1_2.i(composer, columnPolicy, setPolicy)
                n1_2.i(composer, columnLocals, setLocals)
                // The column passes the same hash, setHash and hashUpdate to i7.e0_2.a that the
                // row passed separately to n1_2.g and n1_2.h.
                i7.e0_2.a(columnKeyHash, composer, setHash, composer, hashUpdate)
                n1_2.i(composer, columnModifier, setModifier)
                bodyContent.g(f0.z_2.a, composer, slotChanged)
                composer.K()
                // This E pairs with the M called right after s.f(), after every nested M/E pair
                // has run.
                composer.E()
                // Only when s.b no longer equals ref0 is onDismiss passed to composer.A.
                when {
                    s.b == ref0 -> Unit
                    else -> {
                        g1.y0_2.a
                        composer.A(onDismiss)
                    }
                }
            }
        }
        return ap.d0_2.a
    }
}
