package patcher.flow

import app.remoteconfig.RemoteConfigValue

import java.util.ArrayList

/**
 * Every member is a remote config flag except getFlags and fetchState; the four cooldown and
 * count flags are numbers, the others on or off.
 */
interface PatcherFlows {
    val cancelFlow: RemoteConfigValue<Long>
    val completedFlow: RemoteConfigValue<Boolean>
    val countFlow: RemoteConfigValue<Boolean>
    val downloadFlow: RemoteConfigValue<Boolean>
    val errorFlow: RemoteConfigValue<Long>
    /**
     * Each flag entry is Boolean-typed, so its source key is a DefaultValueKey<Boolean>.
     */
    fun getFlags(): ArrayList<TaggedEntry<Boolean>>
    val idleFlow: RemoteConfigValue<Boolean>
    val installFlow: RemoteConfigValue<Boolean>
    val progressFlow: RemoteConfigValue<Long>
    val retryFlow: RemoteConfigValue<Boolean>
    suspend fun fetchState()
    val sizeFlow: RemoteConfigValue<Boolean>
    val statusFlow: RemoteConfigValue<Long>
    val updateFlow: RemoteConfigValue<Boolean>
    val verifyFlow: RemoteConfigValue<Boolean>
}
