/*
 * Runs one step of buying stable care days through the view model. When isPurchasing is true, it
 * closes the confirmation, calls the repository purchase with days as the productId, and shows a
 * dialog for each kind of failure. Otherwise it reads the first combined state and puts a
 * confirmation with the total price into uiState.
 */
package app.discover

import app.errors.NoConnectivityException
import app.dialog.DialogState
import retrofit2.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
class BuyGarlaDorAction(
  private val isPurchasing: Boolean,
  private val viewModel: StoreGarlaDorViewModel,
  private val days: Int
) {
  // Buys the stable care days when confirmed, otherwise asks for confirmation with the total price.
  suspend operator fun invoke() {
    val dialogController = viewModel.dialogQueue
    val isLoading = viewModel.isLoading
    if (isPurchasing) {
      viewModel.dismissGarlaDorConfirmation()
      try {
        isLoading.value = true
        viewModel.userDataRepository.buyGarlaDor(productId = days, refresh = true)
      } catch (e: NoConnectivityException) {
        dialogController.showDialog(DialogState.noInternet)
      } catch (e: HttpException) {
        dialogController.showDialog(DialogState.defaultSnackBar)
      } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic Exception catch, or a cancelled coroutine
        // would show an error dialog instead of stopping.
        throw e
      } catch (e: Exception) {
        dialogController.showDialog(DialogState.defaultSnackBar)
        Timber.e(e, "Failed to purchase stable care")
      } finally {
        isLoading.value = false
      }
    } else {
      val state = viewModel.combinedStateFlow.first()
      if (state !is GarlaDorState.Available) return
      // For days 3 and pricePerDay 50, totalPrice is 150.
      val totalPrice = days * state.pricePerDay
      viewModel.uiState.value =
        viewModel.uiState.value.copy(
          garlaDorConfirmationDialog = StoreGarlaDorConfirmState(days, totalPrice)
        )
    }
  }
}
