/*
 * Draws the horses section inside an animated-visibility block. It reads the horses resource and
 * the expanded flag while composing, so a change to either recomposes it. The panel is drawn only
 * when the resource holds data; every other resource state draws nothing.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import analytics2.Analytics
import app.ui2.Resource
import com.quadavex.ssom.networking.apigateway.horses.HorsesResponse

class AnimatedVisibilityContent(
    private val contentPadding: PaddingValues,
    private val analytics: Analytics,
    private val onClick: (Any?) -> Unit,
    private val stateFlow: State<Resource<List<HorsesResponse>>>,
    private val expandedState: State<Boolean>
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        when (val state = stateFlow.value) {
            is Resource.Data -> {
                val horses = state.data
                val expanded = expandedState.value
                // Keyed on analytics and onClick, so the click handler is rebuilt only when one of
                // them changes, and the panel gets the same lambda instance across recompositions.
                val onSectionClick = remember(analytics, onClick) {
                    AnalyticsActionLambda(analytics, onClick, 0)
                }
                HorsesSectionPanel(contentPadding, expanded, null, horses, onSectionClick)
            }
            else -> {}
        }
    }
}
