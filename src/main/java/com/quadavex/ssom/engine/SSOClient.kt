/*
 * Declares the top-level native functions that start the engine, set its delegate and feed it key
 * input. Others query the exit reason, read and switch chat channels and friends, send chat
 * messages and report capture completion. Their bodies live in a native library, which must be
 * loaded before any of them is called, or the JVM throws UnsatisfiedLinkError.
 */
package com.quadavex.ssom.engine

@Suppress("FunctionName")
external fun initEngine(
    projectPathJNI: String,
    serverBaseUrlJNI: String,
    launcherAccessTokenJNI: String,
    languageCodeJNI: String,
    networkUserIdJNI: Int,
    metricServerJNI: String,
    metricGroupsJNI: String,
    graphicsQualityJNI: Double,
    startupFileJNI: String,
    loginQueueTokenJNI: String,
    networkUserNameJNI: String,
    featuresJNI: Array<String>,
    machineIdJNI: String,
    devFilesFolderJNI: String,
    devOverrideReleaseVersionJNI: Long,
    devLogLevelJNI: String,
    devSnapshotJNI: String,
    devHideDevObjectsJNI: Boolean,
    devDayOfWeekOverrideJNI: Int,
    devLanguageOverride: String,
)

@Suppress("FunctionName")
external fun setEngineDelegate(delegate: EngineDelegate)

@Suppress("FunctionName")
external fun pxOnKeyDown(keyCode: Int, unicodeChar: Int, repeatCount: Int)

@Suppress("FunctionName")
external fun pxOnKeyUp(keyCode: Int, unicodeChar: Int, repeatCount: Int)

@Suppress("unused")
external fun exitReason(): Int

@Suppress("unused")
external fun getOnlineFriends(): List<OnlineFriend>

@Suppress("unused")
external fun setChatChannel(channel: Int)

@Suppress("unused")
external fun getChatChannel(): Int

@Suppress("unused")
external fun enableChatCallbacks()

@Suppress("unused")
external fun disableChatCallbacks()

@Suppress("unused")
external fun chatReadyForCallbacks(): Boolean

@Suppress("unused")
external fun setChatFriend(friendId: Int)

@Suppress("unused")
external fun getChatFriend(): Int

@Suppress("unused")
external fun sendChatMessage(message: String)

@Suppress("unused")
external fun captureCompleted()
