/*
 * Dispatches one three-argument call by kind: kind 0 casts the captured target, action and all
 * three arguments and forwards them to verificationErrorContent, while any other kind resolves a
 * typeface from the style in first and attaches it as a span over the range second to third of the
 * target Spannable.
 */
package com.quadavex.ssom.registration.verify

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import e3.s2_2
import g1.p_2
import h3.m_2
import i3.a0_2
import i3.p0_2
import m3.b_2
import m3.n_2
import w.i0_2

/**
 * Three-argument callback: [kind] 0 renders the verification screen content,
 * any other [kind] sets a resolved typeface span on a range of a [Spannable].
 */
class TypefaceSpanSetter(
    val kind: Int,
    val action: Function<*>,
    val target: Any?,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Every cast here is unchecked, so arguments of the wrong type for the chosen kind fail
        // with ClassCastException.
        return when (kind) {
            0 -> verificationErrorContent(
                target as VerificationScreenUiState,
                action as (Any?) -> Unit,
                first as i0_2,
                second as p_2,
                third as Int,
            )

            else -> {
                val spannable = target as Spannable
                val paragraph = action as b_2
                val spanStyle = first as s2_2
                val start = second as Int
                val end = third as Int
                val fontFamily = spanStyle.f
                // A missing weight, style or synthesis falls back to a fixed value before the
                // lookup.
                val fontWeight = spanStyle.c ?: a0_2.u_3
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val typefaceState = paragraph.n
                val result = typefaceState.e.a(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // Only results of the p0_2.b_2 kind carry the typeface directly; any other result
                // is linked in front of the chain held in typefaceState.j, and the typeface is
                // read from that new link.
                val typeface = if (result !is p0_2.b_2) {
                    // Results of other kinds are chained onto the previously tracked ones
                    val tracker = n_2(result, typefaceState.j)
                    typefaceState.j = tracker
                    tracker.c as Typeface
                } else {
                    result.n as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary outside the
                // span.
                spannable.setSpan(m_2(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                Unit
            }
        }
    }
}
