/*
 * Each call evaluates state.f() afresh and returns its result untyped.
 */
package app.account

class StateValueProvider(private val state: x.t1_2<*>) : () -> Any? {
    override fun invoke(): Any? = state.f()
}
