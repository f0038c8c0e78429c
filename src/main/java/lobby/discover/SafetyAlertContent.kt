/*
 * Fills a column with the discover screen's safety alert banner, then the lobby state for the
 * given index, then a survey card when a survey is present. The survey card reports taps as
 * SurveyClicked through onClick. The same callback is also passed to the lobby state renderer.
 */
package lobby.discover

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.Survey
import components.AlertBanner
import components.AlertIcon
import components.AlertType
import app.ui2.Resource
import app.actions.SurveyScreen.SurveyContent as SurveyCard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import com.quadavex.ssom.networking.data.NewsItem
import unnamed.Singletons.primary as LocalAppTypography

@Composable
internal fun ColumnScope.SafetyAlertContent(
    index: Int,
    itemState: Resource<List<NewsItem>>,
    onClick: (DiscoverScreenEvent) -> Unit,
    survey: Survey?
) {
    /*Safety alert*/
    AlertBanner(
        text = stringResource(id = R.string.alert_safety_reminder),
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
        type = AlertType.Info,
        icon = AlertIcon(iconRes = R.drawable.ic_safety_info),
        alertTextStyle = LocalAppTypography.current.xxSmallMedium,
    )
    // weight(1f) gives this box all the height left after the banner and survey card, so those two
    // keep their natural size.
    Box(Modifier.fillMaxWidth().weight(1f)) { renderLobbyState(index, Modifier.padding(vertical = 4.dp), itemState, onClick) }
    /*Surveys*/
    if (survey != null) {
        SurveyCard(
            survey = survey,
            modifier = Modifier,
            contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        ) {
            onClick(DiscoverScreenEvent.SurveyClicked(survey))
        }
    }
}
