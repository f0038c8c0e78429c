package app.theme3

/** Constrains the element to [anchor]'s edges and gives it a spread dimension and a 150 dp one. */
class SpreadConstraintLambda(
    val anchor: w3.h_2,
) : pp.l {
    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as w3.g_2
        w3.y_2.a(scope.e, anchor.e, 0f, 6)
        w3.y_2.a(scope.g, anchor.g, 0f, 6)
        // Both f and d link to anchor.d, whereas e and g each link to the anchor edge of the same
        // name.
        val anchorEdge = anchor.d
        w3.h0_2.a(scope.f, anchorEdge, 0f, 6)
        w3.h0_2.a(scope.d, anchorEdge, 0f, 6)
        val spread = w3.w_2(null, "spread")
        val limits = spread.c
        // Only limits.a is given, 205; limits.b is cleared, so the spread dimension has just that
        // one limit.
        limits.a = q3.f_2(205f)
        limits.b = null
        scope.a(spread)
        val fixedSize = q3.f_2(150f)
        scope.b(w3.w_2(fixedSize, null))
        return ap.d0_2.a
    }
}
