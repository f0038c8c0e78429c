/*
 * Picks one of three branches by input; each branch casts its argument first, so an argument of
 * the wrong type throws ClassCastException.
 */
package app.ui

import a2.j_2
import r5.BillingConnection
import v5.StatusFactory
import w.r_2
import app.anim.e0_2
import app.anim.l
import app.anim.o_2

class DispatchFunction(val input: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (input) {
            0 -> {
                param as BillingConnection
                return StatusFactory.create()
            }
            1 -> {
                param as o_2
                // Puts the low 32 raw bits of a in the high half and those of b in the low half;
                // the mask stops b's sign extension from overwriting a's bits.
                return j_2((param.a.toRawBits().toLong() shl 32) or (param.b.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            else -> {
                param as r_2
                return param.d(l.c(600, 2, e0_2.a))
            }
        }
    }
}
