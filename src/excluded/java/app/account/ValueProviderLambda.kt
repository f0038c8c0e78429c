/*
 * Each call reads state.d.value anew, so nothing is cached between calls.
 */
package app.account

class ValueProviderLambda(private val state: x.t1_2<*>) : () -> Any? {
    override fun invoke(): Any? = state.d.value
}
