/*
 * Builds two composable lambdas for the change-server screens. The first is a receiver lambda on
 * BoxWithConstraintsScope that reads the available maxWidth and picks a column or row around
 * ServerInfoLabel. The second is a ColumnScope lambda that offers a fixed list of environment ids
 * through LanguageSelector and reports the chosen id back to the caller.
 */
package lobby.changeserver

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quadavex.ssom.common.data.ServerInfo
import com.quadavex.ssom.networking.EnvironmentConfig

// Stacks the server labels on narrow screens and puts them side by side otherwise
internal fun serverInfoLayout(
    server: ServerInfo,
    currentServer: ServerInfo
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val serverLabels: @Composable (Boolean) -> Unit = { isRow -> ServerInfoLabel(server, currentServer, isRow) }
    if (maxWidth < 350.dp) {
        // Below 350.dp the labels stack in a horizontally centred Column and ServerInfoLabel gets
        // false; at 350.dp or wider they sit in a centred Row and get true.
        Column (
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            serverLabels(false)
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            serverLabels(true)
        }
    }
}

/**
 * The options are the ids of Beta, Stage, Test and Prod, in that order. The entry whose id equals
 * current.id is the selected one. A pick passes only the id string to onEnvironmentChanged, not
 * the config object.
 */
internal fun environmentOptionContent(
    current: EnvironmentConfig,
    onEnvironmentChanged: (String) -> Unit
): @Composable ColumnScope.() -> Unit = {
    LanguageSelector(
        options = listOf(
                EnvironmentConfig.BetaConfig,
                EnvironmentConfig.StageConfig,
                EnvironmentConfig.TestConfig,
                EnvironmentConfig.ProdConfig
            ).map(EnvironmentConfig::id),
        selectedValue = current.id,
        onLanguageSelected = onEnvironmentChanged,
        modifier = Modifier,
        icon = Icons.Default.Cable
    )
}
