/*
 * Draws the open developer options panel as one scrolling column, with its visibility, environment
 * choice and screen options all coming from the caller. The close button writes false into
 * showOptions. An environment choice goes first to viewModel.onEnvironmentAlias and then to
 * onEnvironmentSelected. currentConfig is read during composition, so a new config recomposes the
 * panel and the selector gets the new value.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.networking.EnvironmentConfig

/**
 * The developer options panel on the screen's start edge: its header with a close button, the
 * global options, the environment selector and the current screen's own options.
 */
@Composable
fun BoxScope.DeveloperOptionsContent(
    widthPx: Float,
    viewModel: EnvironmentAliasSource,
    onEnvironmentSelected: (String) -> Unit,
    options: (@Composable ColumnScope.() -> Unit)?,
    showOptions: MutableState<Boolean>,
    currentConfig: State<EnvironmentConfig>
) {
    // Corner radius in dp, used for both the top and bottom end corners.
    val radius = 12f
    val primaryColor = Color.White
    // The background is applied before padding, so the dark fill covers the 16dp inset. The scroll
    // modifier comes after padding, so the padding stays fixed while the content inside it
    // scrolls.
    Column(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .width(widthPx.dp)
            .fillMaxHeight()
            // Two of the four corners are rounded and two are square.
            .background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(topEnd = radius.dp, bottomEnd = radius.dp))
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Header (Title | Close)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width left over, which pushes the close button to
            // the end of the row.
            Text("Developer Options", color = primaryColor, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            // The counterpart of the header tab, which sets showOptions to true.
            IconButton(onClick = { showOptions.value = false }, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = primaryColor)
            }
        }
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = primaryColor.copy(alpha = 0.3f))
        Spacer(Modifier.height(8.dp))

        Text("Global Options", color = primaryColor, style = MaterialTheme.typography.titleSmall)
        // The section contents come from DeveloperOptionSections and take no parameters here.
        DeveloperOptionSections.globalOptions()
        Spacer(Modifier.height(8.dp))

        // The selector gets this snapshot of the config; a choice goes to the view model, then to
        // the caller.
        DeveloperOptionSections.environmentSelector(currentConfig.value) { alias ->
            viewModel.onEnvironmentAlias(alias)
            // The view model is updated before the caller is told, so the caller runs after the
            // new environment has been selected.
            onEnvironmentSelected(alias)
        }

        Spacer(Modifier.height(4.dp))
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = primaryColor.copy(alpha = 0.3f))
        Spacer(Modifier.height(16.dp))

        Text("Current Screen Options", color = primaryColor, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(4.dp))
        // A null options lambda means the screen supplied no options, so a placeholder line is
        // shown in its place.
        if (options != null) {
            options()
        } else {
            Text("No options available for this screen.", color = primaryColor, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
