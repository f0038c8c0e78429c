/*
 * Draws the developer options as an overlay on a full-size box, switching between a narrow header
 * and the open options panel on one remembered flag. DeveloperOptionSections holds parts for that
 * panel: a version line and a radio list over four fixed environments that reports the picked id
 * through a callback and changes nothing itself.
 */
package app.language

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.quadavex.ssom.BuildConfig
import com.quadavex.ssom.networking.EnvironmentConfig

/**
 * A screen's developer options: with showDeveloperSection, the tab on the start edge that opens
 * the options panel, whose last part is the screen's own content.
 */
@Composable
fun AccountSection(
    showDeveloperSection: Boolean,
    viewModel: DeveloperOptionsViewModel = hiltViewModel(),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // With the section off nothing is drawn at all, not even the screen's own content, because
    // content is only handed to the options panel.
    if (!showDeveloperSection) return
    val showOptions = remember { mutableStateOf(false) }
    // The initial value is read directly from the environment manager, so the first frame already
    // shows the current config before the flow emits.
    val currentConfig = viewModel.environmentFlow.collectAsState(viewModel.environmentManager.getEnvironment().config)
    Box(Modifier.fillMaxSize()) {
        // Header and panel both get the MutableState itself, not its value, so either can open or
        // close the panel.
        if (showOptions.value) {
            DeveloperOptionsContent(320f, viewModel, {}, content, showOptions, currentConfig)
        } else {
            DeveloperOptionsHeader(40f, showOptions)
        }
    }
}

object DeveloperOptionSections {
    /**
     * The list order is the order of the radio rows.
     */
    private val environments = listOf(
        EnvironmentConfig.StageConfig, EnvironmentConfig.BetaConfig, EnvironmentConfig.ProdConfig, EnvironmentConfig.TestConfig,
    )

    @Composable
    fun globalOptions() {
        Text("Version ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})", color = Color.White)
    }

    /**
     * One radio row per fixed environment, the current one checked.
     */
    @Composable
    fun environmentSelector(config: EnvironmentConfig, onSelected: (String) -> Unit) {
        for (environment in environments) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Selection compares ids, so a config whose id matches none of the four leaves
                // every row unchecked; a click only passes the id to the caller.
                RadioButton(selected = environment.id == config.id, onClick = { onSelected(environment.id) })
                Text(environment.id, color = Color.White)
            }
        }
    }
}
