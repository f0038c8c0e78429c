package zenbetor.ui.store

import app.discover.GarlaDorUiState
import com.quadavex.ssom.common.data.StoreCategory

// Adds one destination per store category to the nav graph.
class StoreNavHostBuilder(
    @JvmField val state: StoreScreenUiState,
    @JvmField val onNavigate: (Any?) -> Unit,
    @JvmField val resources: GarlaDorUiState,
) : Function1<b9.q0_2, Unit> {
    /**
     * Only the GarlaDor route's content takes resources; the other two read state instead.
     */
    override fun invoke(navGraphBuilder: b9.q0_2) {
        // All three calls share null and 254, differing only in route and content.
        c9.u_2.a(
            navGraphBuilder,
            StoreCategory.StarRider.categoryRoute,
            null,
            o1.g_2(1109945739, true, GarlaDorNavContent(state, onNavigate)),
            254,
        )
        c9.u_2.a(
            navGraphBuilder,
            StoreCategory.StarCoins.categoryRoute,
            null,
            o1.g_2(1003580226, true, GarlaDorListContent(state, onNavigate)),
            254,
        )
        c9.u_2.a(
            navGraphBuilder,
            StoreCategory.GarlaDor.categoryRoute,
            null,
            o1.g_2(-7085821, true, GarlaDorInfoContent(resources, onNavigate)),
            254,
        )
    }
}
