package com.quadavex.ssom.game

import analytics2.Analytics
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.chat.ChatDialogFragment
import app.chat.ChatDialogViewModel
import app.chat.MessageModel
import app.data.prefs.SessionPreferences
import app.ingameoverlay.ZenbeTor
import app.data.prefs.UserPreferences
import app.download.ServerEndpoints
import app.session.MachineIdSource
import app.session.ServerUrls
import app.settings.Switchable
import com.quadavex.ssom.chatdialog.Channel
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.common.data.ConfigResponse
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.engine.EngineDelegate
import com.quadavex.ssom.engine.captureCompleted
import com.quadavex.ssom.engine.closeFmod
import com.quadavex.ssom.engine.initFmod
import com.quadavex.ssom.engine.disableChatCallbacks
import com.quadavex.ssom.engine.enableChatCallbacks
import com.quadavex.ssom.engine.getOnlineFriends
import com.quadavex.ssom.engine.initEngine
import com.quadavex.ssom.engine.sendChatMessage
import com.quadavex.ssom.engine.setChatChannel
import com.quadavex.ssom.engine.setChatFriend
import com.quadavex.ssom.engine.setEngineDelegate
import com.quadavex.ssom.game.ImageSharingUtils.saveImage
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import patcher.flow.PatcherFlows
import java.io.File
import java.util.Locale

/**
 * The game: a GameActivity that starts the native engine with what the lobby's launch intent
 * carries (auth data, server config, login queue token and access token), and the app side of the
 * engine's calls (chat, haptics, screenshot sharing). Its fields are set by
 * SSOClientActivity_MembersInjector when Hilt_SSOClientActivity injects it.
 */
class SSOClientActivity : Hilt_SSOClientActivity(), EngineDelegate {
    lateinit var environmentManager: EnvironmentManager
    lateinit var vibrationManager: SSOVibrationManager
    lateinit var appPreferences: UserPreferences
    lateinit var userPreferences: SessionPreferences
    lateinit var userUniquePreference: Switchable
    lateinit var gamePathsProvider: ServerEndpoints
    lateinit var analytics: Analytics
    lateinit var navigator: Navigator
    lateinit var machineIdProvider: MachineIdSource
    lateinit var buildDetailsProvider: ServerUrls
    lateinit var remoteConfiguration: PatcherFlows

    val chatViewModel: ChatDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authData = AuthenticationDataExtractor.getAuthenticationData(intent) as AuthenticationData?
        val config = ConfigResponseExtractor.getConfigResponse(intent) as ConfigResponse?
        val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        // Without a login the game cannot start: back to the lobby.
        if (authData == null || config == null || accessToken == null) {
            startActivity(navigator.getStartOrResumeLobbyIntent(this))
            finish()
            return
        }
        val queueToken = intent.getStringExtra(EXTRA_LOGIN_QUEUE_TOKEN).orEmpty()
        // The game's audio is set up before the engine starts, and released with the activity.
        initFmod()
        setEngineDelegate(this)
        lifecycleScope.launch {
            val machineId = withContext(Dispatchers.IO) { machineIdProvider.getMachineId() }
            startEngine(authData, config, accessToken, queueToken, machineId)
        }
        observeChat()
    }

    private fun startEngine(
        authData: AuthenticationData,
        config: ConfigResponse,
        accessToken: String,
        queueToken: String,
        machineId: String,
    ) {
        val downloads = gamePathsProvider.getFallbackUrl().orEmpty()
        initEngine(
            projectPathJNI = File(downloads, "GameContent").absolutePath,
            serverBaseUrlJNI = environmentManager.currentEnvironment.config.loadBalancerUrl,
            launcherAccessTokenJNI = accessToken,
            languageCodeJNI = Locale.getDefault().language,
            networkUserIdJNI = (authData.accountId ?: 0L).toInt(),
            metricServerJNI = config.metricsUrl.orEmpty(),
            metricGroupsJNI = authData.metricsGroups.orEmpty(),
            graphicsQualityJNI = 1.0,
            startupFileJNI = "",
            loginQueueTokenJNI = queueToken,
            networkUserNameJNI = authData.character?.fullName.orEmpty(),
            featuresJNI = emptyArray(),
            machineIdJNI = machineId,
            devFilesFolderJNI = gamePathsProvider.getPrimaryUrl().orEmpty(),
            devOverrideReleaseVersionJNI = 0L,
            devLogLevelJNI = "",
            devSnapshotJNI = "",
            devHideDevObjectsJNI = false,
            devDayOfWeekOverrideJNI = -1,
            devLanguageOverride = "",
        )
    }

    override fun onDestroy() {
        closeFmod()
        super.onDestroy()
    }

    /** What the chat dialog does reaches the engine. */
    private fun observeChat() {
        chatViewModel.chatOpen.observe(this) { open ->
            if (open) enableChatCallbacks() else disableChatCallbacks()
        }
        chatViewModel.currentChannel.observe(this) { channel -> setChatChannel(channel.channelId) }
        chatViewModel.selectedFriend.observe(this) { friend -> friend?.let { setChatFriend(it.friendId) } }
        chatViewModel.outgoingMessage.observe(this) { text ->
            if (!text.isNullOrBlank()) sendChatMessage(text)
        }
    }

    /** Engine call: the player opened the chat; the dialog shares this activity's chat state. */
    fun openChat() {
        runOnUiThread {
            if (supportFragmentManager.findFragmentByTag(CHAT_DIALOG_TAG) == null) {
                ChatDialogFragment().show(supportFragmentManager, CHAT_DIALOG_TAG)
            }
        }
    }

    /** Engine call: the player opened the in-game store; it shows over the game. */
    fun openStore() {
        runOnUiThread {
            ZenbeTor().apply { arguments = Bundle() }.show(supportFragmentManager, "global_store_dialog")
        }
    }

    /** Engine call: a chat message arrived in a channel (friend messages carry the sender's id). */
    fun onChatMessage(channelId: Int, senderId: Int, senderType: Int, senderName: String, message: String) {
        runOnUiThread {
            chatViewModel.addMessage(MessageModel(channelId, senderId, senderType, senderName, message))
        }
    }

    /** Engine call: the player's friends came online or went offline. */
    fun onFriendsChanged() {
        runOnUiThread { chatViewModel.setOnlineFriends(getOnlineFriends()) }
    }

    /** Engine call: play a haptic pattern (an SSOHapticTypes id). */
    fun vibrate(vibrationType: Int) {
        vibrationManager.vibrate(vibrationType, Build.VERSION.SDK_INT)
    }

    /** Engine call: the game drew a screenshot; save it to the pictures and offer to share it. */
    fun shareScreenshot() {
        runOnUiThread {
            val bitmap = ImageSharingUtils.captureGameImage(window.decorView as ViewGroup)
            val uri = saveImage(bitmap)
            if (uri != null) {
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(share, null))
            }
            captureCompleted()
        }
    }

    companion object {
        const val EXTRA_LOGIN_QUEUE_TOKEN = "loginQueueToken"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
        const val CHAT_DIALOG_TAG = "chat"
    }
}
