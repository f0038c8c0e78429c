package lobby.settings.ui

class ClearGameFilesJob(private val viewModel: SettingsScreenViewModel) {
    suspend fun run() {

        // The steps run in order: cancel downloads, prepare, then refresh the version state.
        this.viewModel.gameDataManager.cancelDownloads()

        this.viewModel.gameDataManager.prepare()

        // Falls back to region 0 when no region is known
        val version =
            this.viewModel.authenticationRepository.getAuthenticationData()?.regionId ?: 0
        this.viewModel.gameDataManager.refreshVersionState(version)
    }
}
