/*
 * Wraps source as a no-argument function that reads source.d.value anew on every call.
 */
package app.account

class DefaultValueGetter(
    private val source: x.t1_2<*>,
) : () -> Any? {
    override fun invoke(): Any? = source.d.value
}
