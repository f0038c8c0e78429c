package zenbetor.ui.store

// Places the item between the two anchors and spreads both chains.
class SpreadChainConstraints(@JvmField val startAnchor: w3.h_2, @JvmField val endAnchor: w3.h_2) :
    Function1<w3.g_2, Unit> {
    override fun invoke(scope: w3.g_2) {
        // Links to the start anchor's g and the end anchor's e, all with zero offset.
        w3.y_2.a(scope.e, startAnchor.g, 0f, 6)
        val parent = scope.c
        w3.h0_2.a(scope.d, parent.d, 0f, 6)
        w3.h0_2.a(scope.f, parent.f, 0f, 6)
        w3.y_2.a(scope.g, endAnchor.e, 0f, 6)
        scope.b(w3.w_2(null, "spread"))
        scope.a(w3.w_2(null, "spread"))
    }
}
