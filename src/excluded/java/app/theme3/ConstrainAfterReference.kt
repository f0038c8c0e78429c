/*
 * Called with a w3.g_2 scope, pairs its g, f and d with the reference's e, f and d, then passes
 * two w3.w_2 values to scope.a and scope.b.
 */
package app.theme3

class ConstrainAfterReference(
    val reference: w3.h_2,
) : (w3.g_2) -> Unit {
    override fun invoke(scope: w3.g_2) {
        w3.y_2.a(scope.g, reference.e, 0.0f, 6)
        w3.h0_2.a(scope.f, reference.f, 0.0f, 6)
        w3.h0_2.a(scope.d, reference.d, 0.0f, 6)

        scope.a(w3.w_2(null, "wrap"))
        val matchWidth = q3.f_2(351.0f)
        scope.b(w3.w_2(matchWidth, null))
    }
}
