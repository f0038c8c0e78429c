/*
 * Snapshots the review prompt settings from the remote flows; later flow updates are not seen.
 */
package reviewprompt

import patcher.flow.PatcherFlows

class ReviewPromptConfig(remoteConfiguration: PatcherFlows) {
    /**
     * Cooldowns are compared with elapsed milliseconds.
     */
    val positiveCooldown = remoteConfiguration.errorFlow.value.toLong()
    val negativeCooldown = remoteConfiguration.cancelFlow.value.toLong()
    val dismissedCooldown = remoteConfiguration.progressFlow.value.toLong()
    val minSessionCount = remoteConfiguration.statusFlow.value.toInt()
    val flowEnabled = remoteConfiguration.downloadFlow.value
}
