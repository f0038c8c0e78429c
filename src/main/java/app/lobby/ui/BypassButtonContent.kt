/*
 * Shows a full-width text label reading "Bypass" whose click sends
 * OnboardingAction.DevBypassOnboarding through the caller's action callback; the composable keeps
 * no state of its own.
 */
package app.lobby.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.LabelComponents
import app.ui.label.LabelSpec

@Composable
fun BypassButtonContent(onAction: (OnboardingAction) -> Unit) {
    LabelComponents.renderSpec(
        spec = LabelSpec.TextSpec(text = "Bypass"),
        modifier = Modifier.fillMaxWidth(1f),
        onClick = { onAction(OnboardingAction.DevBypassOnboarding) }
    )
}
