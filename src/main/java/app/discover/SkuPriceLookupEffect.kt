/*
 * Holds a price map keyed by title and a SKU section, and looks up that section's title in the map
 * when invoked in a coroutine scope.
 */
package app.discover

import app.discover.SkuUiState.SkuInformationSection
import kotlinx.coroutines.CoroutineScope

class SkuPriceLookupEffect(
    private val skuPriceMap: Map<String, Int>,
    private val skuKey: SkuInformationSection
) {
    suspend fun CoroutineScope.invoke() {
        skuPriceMap.get(skuKey.title)
    }
}
