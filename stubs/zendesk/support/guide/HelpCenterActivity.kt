// Stand-in for Zendesk's help-centre screen (the Zendesk support SDK is not served here): the
// builder's intent opens the help-centre section pages in the browser, at the address Zendesk was
// initialized with.
package zendesk.support.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import zendesk.core.Zendesk

object HelpCenterActivity {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var sectionIds: List<Long> = emptyList()

        fun withContactUsButtonVisible(visible: Boolean) = this

        fun withShowConversationsMenuButton(show: Boolean) = this

        fun withArticlesForSectionIds(vararg ids: Long) = apply { sectionIds = ids.toList() }

        fun intent(context: Context, vararg configs: ViewArticleActivity.Config): Intent {
            val base = checkNotNull(Zendesk.INSTANCE.zendeskUrl) { "Zendesk is not initialized." }
            val path = sectionIds.firstOrNull()?.let { "/hc/sections/$it" } ?: "/hc"
            return Intent(Intent.ACTION_VIEW, Uri.parse(base + path))
        }
    }
}

object ViewArticleActivity {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        fun withContactUsButtonVisible(visible: Boolean) = this

        fun config() = Config()
    }

    class Config
}
