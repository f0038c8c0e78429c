package store

/**
 * A product of an app store, which an offer of the server resolves to. Prices are looked up by the
 * offer's group, product and sub-product ids.
 */
abstract class StoreProduct(
    val platform: Platform,
    val productId: String,
) {
    enum class Platform { PLAYSTORE }

    abstract fun getCurrencyCode(productGroupId: String?, productId: String, subProductId: String?): String?

    abstract fun getFormattedPrice(productGroupId: String?, productId: String, subProductId: String?): String?

    abstract fun getPriceAmount(productGroupId: String?, productId: String, subProductId: String?): Double?
}
