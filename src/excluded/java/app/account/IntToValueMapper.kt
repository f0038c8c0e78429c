/*
 * Kind 0 returns Unit; other kinds cast arg to Int for p3.f_2.c_2.
 */
package app.account

class IntToValueMapper(val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> Unit
            else -> p3.f_2.c_2(arg as Int)
        }
    }
}
