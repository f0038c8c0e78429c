/*
 * Loading, available, error or unavailable states of the care-day store; only Available carries
 * the balance, purchase limit and per-day price.
 */
package app.discover

sealed class GarlaDorState {
  data object Loading : GarlaDorState()

  data class Available(
    val userStarCoinBalance: Int,
    val maximumDaysPurchasable: Int,
    val pricePerDay: Int,
    val isPurchasing: Boolean,
  ) : GarlaDorState()

  data object Error : GarlaDorState()

  data object Unavailable : GarlaDorState()
}
