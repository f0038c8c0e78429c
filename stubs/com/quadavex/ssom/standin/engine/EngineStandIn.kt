/*
 * STAND-IN for the native side of the game engine (libSSOClient: the external functions declared in
 * com/quadavex/ssom/engine/SSOClient.kt). The engine is not served and no native code is built here.
 * This keeps what the app hands the engine (the start arguments, the delegate, the chat channel and
 * friend, the chat callbacks switch), answers its queries from a small in-memory state, and calls
 * the delegate's methods by name as the native side does over JNI: a chat message sent while chat
 * callbacks are on comes back as the delegate's onChatMessage (friend-channel messages carry the
 * conversation's friend id). Under Robolectric the external functions are routed here by
 * src/test/java/com/quadavex/ssom/standin/engine/ShadowSSOClient.
 */
package com.quadavex.ssom.standin.engine

import com.quadavex.ssom.engine.OnlineFriend

object EngineStandIn {
    /** The arguments of the last initEngine call, by the native parameter names. */
    var startArguments: Map<String, Any?>? = null
    var delegate: Any? = null
    var chatChannel = 0
    var chatFriend = -1
    var chatCallbacksEnabled = false
    val sentMessages = mutableListOf<String>()
    val onlineFriends = mutableListOf<OnlineFriend>()
    var capturesCompleted = 0

    fun reset() {
        startArguments = null
        delegate = null
        chatChannel = 0
        chatFriend = -1
        chatCallbacksEnabled = false
        sentMessages.clear()
        onlineFriends.clear()
        capturesCompleted = 0
    }

    fun initEngine(arguments: Map<String, Any?>) {
        startArguments = arguments
    }

    fun sendChatMessage(message: String) {
        sentMessages += message
        if (!chatCallbacksEnabled) return
        val args = startArguments.orEmpty()
        val senderId = if (chatChannel == FRIEND_CHANNEL) chatFriend else (args["networkUserIdJNI"] as? Int ?: 0)
        call(
            "onChatMessage",
            arrayOf(Int::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java),
            chatChannel, senderId, 0, args["networkUserNameJNI"] as? String ?: "", message,
        )
    }

    /** The game world: a friend comes online (the engine then tells the app its friends changed). */
    fun friendOnline(id: Int, name: String) {
        onlineFriends += OnlineFriend(id, name)
        call("onFriendsChanged", emptyArray())
    }

    /** The game world: another player writes in a channel (to a friend conversation: their own id). */
    fun receiveMessage(channel: Int, senderId: Int, senderName: String, message: String) {
        if (!chatCallbacksEnabled) return
        call(
            "onChatMessage",
            arrayOf(Int::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java),
            channel, senderId, 1, senderName, message,
        )
    }

    /** The game world: an engine call into the app with no arguments or an int (vibrate...). */
    fun callApp(name: String, vararg intArgs: Int) {
        call(name, Array(intArgs.size) { Int::class.java }, *intArgs.toTypedArray())
    }

    private fun call(name: String, types: Array<Class<*>>, vararg args: Any?) {
        val target = delegate ?: return
        target.javaClass.getMethod(name, *types).invoke(target, *args)
    }

    const val FRIEND_CHANNEL = 4
}
