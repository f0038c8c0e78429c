package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics2.LocalAnalytics
import analytics2.ScreenEvent
import app.ui.label.LabelComponents
import com.quadavex.ssom.R
import unnamed.Singletons.primary as LocalAppTypography

/**
 * Shown after registration succeeds. onDismiss runs only from the Play button.
 */
@Composable
fun RegisterSuccessComponent(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // Screen tracking is skipped in previews
    if (!LocalInspectionMode.current) {
        // LocalAnalytics is read only outside inspection mode, so previews never reach it.
        val analytics = LocalAnalytics.current
        // Keyed on Unit, the screen is tracked once each time this enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            analytics.track(ScreenEvent.WelcomeScreen.WelcomeAccountCreated)
        }
    }

    // Outer frame - full screen background
    Box(
        modifier = modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.bg_register_success),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.Crop
            )
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.8f)
                    )
                )
            )
    ) {
        // The background gradient is drawn after the image, so it darkens the image toward the
        // bottom, reaching the overlay color at 0.8 alpha.
        val message = stringResource(R.string.registration_success_dialog_message)
        val playLabel = stringResource(R.string.play_button_state_play)

        // Content column
        Column(
            modifier = Modifier
                .fillMaxWidth(0.55f)
                .padding(horizontal = 60.dp)
                .align(Alignment.CenterEnd)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column fills 55% of the width on the end side and scrolls, so long text stays
            // reachable on short screens.
            Text(
                text = stringResource(R.string.registration_success_dialog_title),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.titleLarge
            )

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyLarge
            )

            // Button for "Play"
            LabelComponents.renderText(
                playLabel,
                Modifier
                    .widthIn(max = 350.dp)
                    .fillMaxWidth(),
                onClick = onDismiss
            )
        }
    }
}
