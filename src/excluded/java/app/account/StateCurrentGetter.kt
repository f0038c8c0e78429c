/*
 * Each call returns source.f() at that moment, the same read CurrentValueGetter makes.
 */
package app.account

class StateCurrentGetter(
    private val source: x.t1_2<*>,
) : () -> Any? {
    override fun invoke(): Any? = source.f()
}
