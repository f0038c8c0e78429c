/*
 * Models the steps of checking, downloading, verifying and installing game files as one closed
 * hierarchy. Because it is sealed, a when over it can be exhaustive. Progress and failure states
 * carry values, and the fixed states are singletons.
 */
package com.quadavex.ssom.gamedata

/**
 * States of game files downloading and installation processes.
 */
sealed class GameUpdateState {
    class InstallingUpdate(val progress: Int, val total: Int) : GameUpdateState()
    /**
     * Uses Long counts, matching downloadingTotalSize, while the other progress states use Int.
     */
    class DownloadingUpdate(val downloaded: Long, val total: Long) : GameUpdateState()
    class VerifyingDownloadedFiles(val progress: Int, val total: Int) : GameUpdateState()
    class VerifyingInstalledFiles(val progress: Int, val total: Int) : GameUpdateState()
    class GameFailedToUpdate(val message: String) : GameUpdateState()
    class NotEnoughDiskSpace(val amountRequired: Long, val amountAdditional: Long) :
        GameUpdateState()

    /**
     * Objects compare by identity. The classes above are not data classes, so two instances
     * holding equal values are not equal.
     */
    object Default : GameUpdateState()
    object UpdateAvailable : GameUpdateState()
    object CheckingForUpdate : GameUpdateState()
    object CheckingForUpdateFailed : GameUpdateState()
    object GameUpdatedAndReadyToPlay : GameUpdateState()
    object CorruptGameFiles : GameUpdateState()
}
