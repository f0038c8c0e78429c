// Stand-in for the Zendesk core SDK (not served here): keeps the help-centre address the app
// initializes it with; no Zendesk service is reached.
package zendesk.core

import android.content.Context

class Zendesk private constructor() {
    var zendeskUrl: String? = null
        private set

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl.trimEnd('/')
    }

    companion object {
        @JvmField
        val INSTANCE = Zendesk()
    }
}
