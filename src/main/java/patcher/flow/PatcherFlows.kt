package patcher.flow

import app.remoteconfig.RemoteConfigValue

import java.util.ArrayList

/**
 * Every member returns a RemoteConfigValue except getFlags and fetchState.
 */
interface PatcherFlows {
    fun getCancelFlow(): RemoteConfigValue<Boolean>
    fun getCompletedFlow(): RemoteConfigValue<Boolean>
    fun getCountFlow(): RemoteConfigValue<Boolean>
    fun getDownloadFlow(): RemoteConfigValue<Boolean>
    fun getErrorFlow(): RemoteConfigValue<Boolean>
    /**
     * Each flag entry is Boolean-typed, so its source key is a DefaultValueKey<Boolean>.
     */
    fun getFlags(): ArrayList<TaggedEntry<Boolean>>
    fun getIdleFlow(): RemoteConfigValue<Boolean>
    fun getInstallFlow(): RemoteConfigValue<Boolean>
    fun getProgressFlow(): RemoteConfigValue<Boolean>
    fun getRetryFlow(): RemoteConfigValue<Boolean>
    suspend fun fetchState(): Object
    fun getSizeFlow(): RemoteConfigValue<Boolean>
    fun getStatusFlow(): RemoteConfigValue<Boolean>
    fun getUpdateFlow(): RemoteConfigValue<Boolean>
    fun getVerifyFlow(): RemoteConfigValue<Boolean>
}
