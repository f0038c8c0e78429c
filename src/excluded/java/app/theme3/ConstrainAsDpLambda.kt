package app.theme3

/** Links the element's edges to its parent's and sets one dimension to [spacing] dp. */
class ConstrainAsDpLambda(
    val spacing: Float,
) : pp.l {
    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as w3.g_2
        val parent = scope.c
        // All four edges link to the parent's edge of the same name with a 0 margin and the same
        // final 6.
        w3.y_2.a(scope.e, parent.e, 0f, 6)
        w3.y_2.a(scope.g, parent.g, 0f, 6)
        w3.h0_2.a(scope.d, parent.d, 0f, 6)
        w3.h0_2.a(scope.f, parent.f, 0f, 6)
        scope.b(w3.w_2(q3.f_2(spacing), null))
        return ap.d0_2.a
    }
}
