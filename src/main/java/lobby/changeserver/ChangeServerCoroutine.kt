/*
 * Suspending entry point that only asks the view model to load servers.
 */
package lobby.changeserver

class ChangeServerCoroutine(
  val viewModel: ChangeServerViewModel,
) {
  suspend operator fun invoke() {
    viewModel.loadServers()
  }
}
