package pelnefen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.WarningColors as AppColors
import com.quadavex.ssom.R
import unnamed.Singletons.primary as LocalTypography

/**
 * The age gate's error content (the Kotlin form of the compiled lambda): the picture filling the
 * dialog's box, and the error title over it.
 */
class CrisisErrorContent {

    @Composable
    operator fun invoke(scope: BoxScope) {
        Image(painterResource(R.drawable.crisis_donkey), null, with(scope) { Modifier.matchParentSize() })
        Text(
            stringResource(R.string.common_error_title),
            Modifier.padding(bottom = 8.dp),
            color = AppColors.textPrimary,
            style = LocalTypography.current.h6,
        )
    }
}
