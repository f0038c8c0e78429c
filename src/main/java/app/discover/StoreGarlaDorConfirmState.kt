/*
 * Holds the day count and total price shown in the confirmation dialog.
 */
package app.discover

data class StoreGarlaDorConfirmState(val daysToPurchase: Int, val totalPrice: Int)
