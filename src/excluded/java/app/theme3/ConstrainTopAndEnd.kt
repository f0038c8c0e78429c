/*
 * Pairs the scope's e, d and f with the same fields of scope.c through w3.y_2.a and w3.h0_2.a.
 */
package app.theme3

object ConstrainTopAndEnd : (w3.g_2) -> Unit {
    override fun invoke(scope: w3.g_2) {
        val parent = scope.c
        w3.y_2.a(scope.e, parent.e, 0.0f, 6)
        w3.h0_2.a(scope.d, parent.d, 0.0f, 6)
        w3.h0_2.a(scope.f, parent.f, 0.0f, 6)
    }
}
