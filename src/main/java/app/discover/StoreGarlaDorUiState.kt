package app.discover

/**
 * garlaDorConfirmationDialog stays null until BuyGarlaDorAction asks the user to confirm.
 */
data class StoreGarlaDorUiState(
  val garlaDorConfirmationDialog: StoreGarlaDorConfirmState? = null,
  val isLoading: Boolean = false,
  val error: String? = null,
  val garlaDorState: GarlaDorState = GarlaDorState.Loading,
)
