/*
 * Lays out the body of a survey banner as two rows on the warning background. The first row is a
 * fixed header with the surveys image and a "Take survey" label. The second row shows the survey's
 * bannerText followed by an external-link icon. Both texts and the link icon use
 * WarningColors.contentColor, and their text styles come from LocalAppTypography.current.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.R
import com.quadavex.ssom.networking.data.Survey
import app.theme2.WarningColors
import unnamed.Singletons.primary as LocalAppTypography

@Composable
fun SurveyCardContent(survey: Survey) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(WarningColors.contentBackground)
        .padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(id = R.drawable.img_surveys_icon),
                null, modifier = Modifier.padding(end = 8.dp).height(24.dp).size(16.dp),
                tint = Color.Unspecified
            )
            Text(
                "Take survey",
                color = WarningColors.contentColor,
                style = LocalAppTypography.current.smallSemiBold
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                survey.bannerText,
                color = WarningColors.contentColor,
                style = LocalAppTypography.current.xSmallMedium
            )
            val externalIcon = R.drawable.ic_link_external
            val iconModifier = Modifier.padding(start = 4.dp).size(16.dp)
            // The null description marks this icon as decorative for accessibility, so only the
            // bannerText beside it is announced.
            Icon(painterResource(id = externalIcon), null, modifier = iconModifier, tint = WarningColors.contentColor)
        }
    }
}
