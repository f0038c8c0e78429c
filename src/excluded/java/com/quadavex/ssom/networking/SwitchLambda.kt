/*
 * Runs one of four actions chosen by flag0, casting flag1 to what that action needs. 0 builds
 * "QuadaVexOnline/" plus two ServiceFactory URLs. 1 flips a boolean holder. 2 runs a wrapped
 * function. Any other value fetches the InputMethodManager. A mismatched pair throws
 * ClassCastException.
 */
package com.quadavex.ssom.networking

import android.view.inputmethod.InputMethodManager

import g1.x1_2

import w0.a1_2

class SwitchLambda(@JvmField val flag0: Int, @JvmField val flag1: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (flag0) {
            0 -> {
                return with(flag1 as ServiceFactory) {
                    """QuadaVexOnline/${buildDetailsProvider.supportUrl} ${buildDetailsProvider.authUrl}"""
                }
            }
            1 -> {
                with(flag1 as x1_2<Boolean>) { value = !value }
            }
            2 -> {
                (flag1 as Function0<*>).invoke()
            }
            else -> {
                return (flag1 as a1_2).a.getContext().getSystemService(
                    "input_method"
                ) as InputMethodManager
            }
        }
        // Branches 1 and 2 fall through to here, so they return Unit rather than a result.
        return Unit
    }

}
