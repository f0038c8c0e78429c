/*
 * Chooses its behavior by switchCase: case 0 casts the argument to String and returns Unit, and
 * any other value returns an Int; a failed cast throws ClassCastException.
 */
package app.language

class SwitchFunction(private val switchCase: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (switchCase) {
            0 -> {
                p1 as String
                Unit
            }
            else -> (p1 as x.n_2).a.toInt()
        }
    }
}
