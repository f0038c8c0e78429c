/*
 * LayoutLambda does nothing with its scope. StringWrapper wraps a String in h3_2, throwing on null
 * or on a non-String value.
 */
package app.ui.shadow

import e3.h3_2

import r2.u1_2

internal class LayoutLambda : (u1_2.a_2) -> Unit {
    override fun invoke(scope: u1_2.a_2) = Unit
}

internal class StringWrapper : (Any?) -> h3_2 {
    override fun invoke(value: Any?): h3_2 = h3_2((value as String?)!!)
}
