/*
 * Lists the user actions that the discover screen passes through one onClick callback; survey and
 * news clicks carry their survey or slug.
 */
package lobby.discover

import com.quadavex.ssom.networking.data.Survey

sealed class DiscoverScreenEvent {
    class SurveyClicked(val survey: Survey) : DiscoverScreenEvent()
    class NewsClicked(val slug: String) : DiscoverScreenEvent()

    data object PrivacyPolicyClicked : DiscoverScreenEvent()

    data object TrailerRetryRefreshClicked : DiscoverScreenEvent()
    data object NewsRetryRefreshClicked : DiscoverScreenEvent()
}
