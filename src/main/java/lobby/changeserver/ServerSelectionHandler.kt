/*
 * Serves as the (ServerInfo, Boolean) selection callback: each call records the Selected analytics
 * action, then hands the server and confirmation flag unchanged to the view model.
 */
package lobby.changeserver

import analytics2.Destination
import androidx.lifecycle.viewModelScope
import com.quadavex.ssom.common.data.ServerInfo
import kotlinx.coroutines.launch

class ServerSelectionHandler(
  val viewModel: ChangeServerViewModel,
) : (ServerInfo, Boolean) -> Unit {
  override fun invoke(
    serverInfo: ServerInfo,
    requiresConfirmation: Boolean,
  ) {
    val destination = Destination.Action.ServerSelect.Selected
    // Tracked before the launch, so the event is recorded even if selection fails.
    viewModel.trackAnalytic(destination)
    viewModel.viewModelScope.launch {
      viewModel.onServerSelected(serverInfo, requiresConfirmation)
    }
  }
}
