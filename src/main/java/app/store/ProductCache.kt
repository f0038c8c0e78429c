/*
 * Defines keyed storage for CachedProduct values: save, remove, exact lookup by product id and
 * lookup by id prefix.
 */
package app.store

import com.quadavex.ssom.store.CachedProduct

interface ProductCache {
    fun removeProduct(productId: String)
    fun saveProduct(productId: String, product: CachedProduct)
    fun findCachedProductByIdPrefix(productIdPrefix: String):  CachedProduct?
    fun getCachedProduct(productId: String): CachedProduct?
}
