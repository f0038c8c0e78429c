package patcher.flow

import app.remoteconfig.RemoteConfigValue

import java.util.ArrayList

/**
 * Every member returns a RemoteConfigValue except getFlags and fetchState.
 */
interface PatcherFlows {
    fun getCancelFlow(): RemoteConfigValue
    fun getCompletedFlow(): RemoteConfigValue
    fun getCountFlow(): RemoteConfigValue
    fun getDownloadFlow(): RemoteConfigValue
    fun getErrorFlow(): RemoteConfigValue
    /**
     * Each flag entry is Boolean-typed, so its source key is a DefaultValueKey<Boolean>.
     */
    fun getFlags(): ArrayList<TaggedEntry<Boolean>>
    fun getIdleFlow(): RemoteConfigValue
    fun getInstallFlow(): RemoteConfigValue
    fun getProgressFlow(): RemoteConfigValue
    fun getRetryFlow(): RemoteConfigValue
    suspend fun fetchState(): Object
    fun getSizeFlow(): RemoteConfigValue
    fun getStatusFlow(): RemoteConfigValue
    fun getUpdateFlow(): RemoteConfigValue
    fun getVerifyFlow(): RemoteConfigValue
}
