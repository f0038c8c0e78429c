/*
 * Each event subclass fixes a GA4 event name and builds its parameter map from its constructor
 * values, so callers only need `name` and `parameters`. `ViewItem` keys the product as `item_id`,
 * while the other two events use `product_id`.
 */
package analytics2

/**
 * Analytics events, named after the standard GA4 ecommerce events
 */
sealed class AnalyticsEvent2(
	val name: String,
	val parameters: Map<String, String>
) {
	/**
	 * `amount.toString()` is Kotlin's Double text, so 20.0 is sent as "20.0" and 19.9 as "19.9".
	 */
	data class ViewItem(
		val productId: String,
		val productName: String,
		val amount: Double,
		val currency: String
	) : AnalyticsEvent2(
		name = "view_item",
		parameters = mapOf(
			"item_id" to productId,
			"item_name" to productName,
			"value" to amount.toString(),
			"currency" to currency
		)
	)

	data class PurchaseStarted(
		val productId: String,
		val amount: Double,
		val currency: String,
	) : AnalyticsEvent2(
		name = "begin_checkout",
		parameters = mapOf(
			"product_id" to productId,
			"value" to amount.toString(),
			"currency" to currency
		)
	)

	/**
	 * This is the only event that carries `transaction_id`.
	 */
	data class PurchaseCompleted(
		val productId: String,
		val amount: Double,
		val currency: String,
		val transactionId: String
	) : AnalyticsEvent2(
		name = "purchase",
		parameters = mapOf(
			"product_id" to productId,
			"value" to amount.toString(),
			"currency" to currency,
			"transaction_id" to transactionId
		)
	)
}
