/*
 * Pairs the scope's e, g, d and f with the same fields of scope.c. It then passes margin through
 * q3.f_2 to scope.b and a "wrap" w3.w_2 to scope.a.
 */
package app.theme3

class MarginConstrainer(
    val margin: Float,
) : (w3.g_2) -> Unit {
    override fun invoke(scope: w3.g_2) {
        val parent = scope.c
        w3.y_2.a(scope.e, parent.e, 0.0f, 6)
        w3.y_2.a(scope.g, parent.g, 0.0f, 6)
        w3.h0_2.a(scope.d, parent.d, 0.0f, 6)
        w3.h0_2.a(scope.f, parent.f, 0.0f, 6)
        scope.b(w3.w_2(q3.f_2(margin), null))
        scope.a(w3.w_2(null, "wrap"))
    }
}
