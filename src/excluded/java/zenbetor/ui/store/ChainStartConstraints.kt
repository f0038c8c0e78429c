package zenbetor.ui.store

// Fills the parent's width and links the item to the anchor as the start of a spread chain.
class ChainStartConstraints(@JvmField val anchor: w3.h_2) :
    Function1<w3.g_2, Unit> {
    override fun invoke(scope: w3.g_2) {
        val parent = scope.c
        w3.h0_2.a(scope.d, parent.d, 0f, 6)
        w3.h0_2.a(scope.f, parent.f, 0f, 6)
        w3.y_2.a(scope.g, anchor.e, 0f, 6)
        // Only b gets "spread" here; a is left as it was.
        scope.b(w3.w_2(null, "spread"))
    }
}
