/*
 * Wraps the survey banner body in the shared card container with the warning card background, and
 * makes the whole card respond to clicks through clickableSingle on the caller's modifier.
 */
package app.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quadavex.ssom.networking.data.Survey
import app.card.PrimaryCardContainer
import app.compose2.clickableSingle
import app.theme2.WarningColors

object SurveyScreen {
    @Composable
    fun SurveyContent(
        survey: Survey,
        modifier: Modifier,
        contentPadding: PaddingValues,
        onClick: () -> Unit
    ) {
        PrimaryCardContainer(
            modifier.clickableSingle(
                onClick = { onClick() },
            ),
            backgroundColor = WarningColors.cardBackground,
            contentPadding = contentPadding,
            content = {
                SurveyCardContent(
                    survey = survey
                )
            }
        )
    }
}
