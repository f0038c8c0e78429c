// Stand-in for the Singular attribution SDK, which no registry serves here: it keeps what the app
// sets (config, custom user id, data-sharing limit, sent event names) in memory and sends nothing.
package com.singular.sdk

import android.content.Context

object Singular {
    var config: SingularConfig? = null
        private set
    var customUserId: String? = null
        private set
    var dataSharingLimited = false
        private set
    val events = mutableListOf<String>()

    @JvmStatic
    fun init(context: Context, config: SingularConfig) {
        this.config = config
        customUserId = config.customUserId
    }

    @JvmStatic
    fun limitDataSharing(limit: Boolean) {
        dataSharingLimited = limit
    }

    @JvmStatic
    fun event(name: String) {
        events += name
    }

    @JvmStatic
    fun setCustomUserId(userId: String) {
        customUserId = userId
    }

    @JvmStatic
    fun unsetCustomUserId() {
        customUserId = null
    }
}
