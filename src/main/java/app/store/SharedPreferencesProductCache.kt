/*
 * Persists CachedProduct values in SharedPreferences, one entry per product id holding the product
 * as JSON. A Moshi adapter built with ProductAdapterFactory converts in both directions. Saves and
 * removals go through edit blocks, and reads parse the stored string back, giving null when
 * nothing is stored.
 */
package app.store

import android.content.SharedPreferences
import androidx.core.content.edit
import app.json.ProductAdapterFactory
import app.util.LogCategory
import app.util.logDebug
import app.util.logError
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.quadavex.ssom.store.CachedProduct
import timber.log.Timber

class SharedPreferencesProductCache(
    private val preferences: SharedPreferences,
) : ProductCache {

    /**
     * Built once per cache instance and used both for saving and for reading.
     */
    @OptIn(ExperimentalStdlibApi::class)
    val productAdapter = Moshi
        .Builder()
        .add(ProductAdapterFactory())
        .build()
        .adapter<CachedProduct>()

    override fun removeProduct(productId: String) {
        logDebug(LogCategory.STORE, "Cached Products - Removing product ($productId)")
        // edit without commit = true applies the change asynchronously, so the call returns before
        // the write reaches disk.
        preferences.edit {
            remove(productId)
        }
    }

    override fun saveProduct(productId: String, product: CachedProduct) {
        logDebug(LogCategory.STORE, "Cached Products - Setting product ($productId). Product: $product")

        // The JSON string is what gets stored, and putting it under an existing id replaces the
        // earlier product.
        val productJson = productAdapter.toJson(product)
        logDebug(LogCategory.STORE, "Cached Products - Setting product ($productId). Product JSON: $productJson")

        preferences.edit {
            putString(productId, productJson)
        }
    }

    override fun findCachedProductByIdPrefix(productIdPrefix: String): CachedProduct? {
        // Scans every key in the preferences file, so any key starting with the prefix matches;
        // for example, prefix "gold" matches both "gold" and "gold_pack".
        val matchingEntries = preferences.all
            .filterKeys { it.startsWith(productIdPrefix) }
        if (matchingEntries.isEmpty()) {
            logDebug(
                category = LogCategory.STORE,
                message = "Cached Products - No product found for productId: $productIdPrefix",
            )
            return null
        }
        if (matchingEntries.size > 1) {
            logError(
                category = LogCategory.STORE,
                e = null,
                message = "Cached Products - Multiple products found for productId: $productIdPrefix. " +
                        "This should not happen. Will return the first and hope.",
            )
        }
        // With several matches, the one returned is whichever the map yields first. A matching
        // entry that is not a String fails this cast.
        val  cached = matchingEntries.values.first() as String
        val product = productAdapter.fromJson(cached)

        Timber.d("[Billing | Cached Products] Retrieving product (${product?.productDetails?.productId}/${product?.productDetails?.productType}/${product?.productDetails?.subProductId}): $cached")

        return product
    }

    override fun getCachedProduct(productId: String): CachedProduct? {
        val cached = preferences.getString(productId, null)
            ?: return null

        logDebug(LogCategory.STORE, "Cached Products - Retrieving product ($productId): $cached")


        // Null when nothing is stored under the id or when the adapter reads JSON null.
        return productAdapter.fromJson(cached)
    }
}
