package app.lobby.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import app.ui.label.LabelContent
import app.ui.label.LabelSpec
import u1.i_2

@Composable
fun BypassButtonContent(onAction: (OnboardingAction) -> Unit) {
    // Tapping sends DevBypassOnboarding, which disconnects and jumps straight to the discovery
    // screen.
    LabelContent(
        label = LabelSpec.TextSpec(text = "Bypass"),
        modifier = b_2.c(i_2.a_2.b, 1f),
        onClick = { onAction(OnboardingAction.DevBypassOnboarding) }
    )
}
