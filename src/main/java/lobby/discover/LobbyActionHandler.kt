/*
 * Turns discover-screen events into navigation, dialogs, analytics and view model work. A news
 * click builds a localized news URL, encodes it into the news route and navigates there. The
 * privacy link shows a terms dialog with a localized privacy URL. Retry events relaunch loading in
 * viewModelScope. A survey click records the click without waiting and hands a launch action to
 * launchCommand.
 */
package lobby.discover

import androidx.lifecycle.viewModelScope
import analytics2.Destination
import analytics2.ScreenEvent
import androidx.navigation.NavController
import app.dialog.DialogState
import app.navigation.Route
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyAction
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale

/**
 * shouldReloadProduct is passed unchanged to refreshScreenData on a news retry. launchCommand
 * receives the survey launch action, and appClipboard is the NavController used for news
 * navigation.
 */
class LobbyActionHandler(
    private val viewModel: LobbyViewModel,
    private val appClipboard: NavController,
    private val shouldReloadProduct: Boolean,
    private val launchCommand: (LobbyAction) -> Unit
) : (DiscoverScreenEvent) -> Unit {

    override fun invoke(event: DiscoverScreenEvent) {
        val analytics = viewModel.analyticsManager
        val nav = viewModel.navigator

        when (event) {
            is DiscoverScreenEvent.NewsClicked -> {
                // The device language is remapped before the URL is built: sv becomes se, nb and
                // nn become no, and other codes pass through. For example, a Nynorsk locale yields
                // no. The privacy URL below uses the same mapping.
                val language = Locale.getDefault().language
                val url = nav.newsUrl(
                    event.slug,
                    language.replace("sv", "se")
                        .replace("nb", "no")
                        .replace("nn", "no"))

                // Encoding turns characters such as : and / into %3A and %2F. This lets the whole
                // URL fit into the single {url} placeholder of the route without being read as
                // extra path segments.
                val encodedUrl = URLEncoder.encode(url, Charset.defaultCharset().name())
                val route = Route.NewsItemRoute.path.replace("{url}", encodedUrl)

                appClipboard.navigate(route)
                analytics.track(Destination.Lobby.Banner.Back)
            }
            DiscoverScreenEvent.NewsRetryRefreshClicked -> {
                // The refresh runs in viewModelScope, so it is not tied to the click handler and
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.refreshScreenData(shouldReloadProduct)
                }
            }
            DiscoverScreenEvent.TrailerRetryRefreshClicked -> {
                viewModel.viewModelScope.launch {
                    viewModel.refreshTrailer()
                }
            }
            DiscoverScreenEvent.PrivacyPolicyClicked -> {
                analytics.track(Destination.Lobby.Banner.Patch)
                val qbDialog = viewModel.dialogQueue
                val language = Locale.getDefault().language
                qbDialog.showDialog(
                    DialogState.TermsOrPrivacyDialog(
                        title = R.string.age_gate_privacy_policy_title,
                        url = nav.privacyUrl(
                            language.replace("sv", "se")
                                .replace("nb", "no")
                                .replace("nn", "no")),
                        analytic = ScreenEvent.PopupScreen.PrivacyPolicyPopup,
                        appVersion = viewModel.buildDetailsProvider.getPatcherUrl()
                    )
                )
            }
            is DiscoverScreenEvent.SurveyClicked -> {
                val survey = event.survey
                val surveyId = survey.id
                // Nothing waits for the tracking coroutine; the survey launch below proceeds at
                // once, whether or not tracking has finished.
                viewModel.viewModelScope.launch {
                    viewModel.trackSurveyClicked(surveyId)
                }
                launchCommand(LobbyAction.LaunchSurvey(survey.link))
            }
        }
    }
}
