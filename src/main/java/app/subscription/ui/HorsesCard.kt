package app.subscription.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.card.SectionCard
import app.theme2.WarningColors
import app.ui2.Resource
import app.ui3.ErrorPlaceholder
import com.quadavex.ssom.R
import com.quadavex.ssom.lobby.LobbyAction
import unnamed.Singletons

/**
 * The account's horses: each horse's name and level from HorseInfoViewModel, loaded when the card
 * is first shown. (HorsesSection.kt's HorsesScreen draws more, with pieces the tree does not have.)
 */
@Composable
fun HorsesCard(
    onLobbyAction: (LobbyAction) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    val viewModel = hiltViewModel<HorseInfoViewModel>()
    val horses by viewModel.horses.collectAsState()
    LaunchedEffect(Unit) { viewModel.refresh() }
    SectionCard(modifier = modifier, title = stringResource(R.string.profile_horses_title), iconRes = null, contentPadding = contentPadding) {
        when (val state = horses) {
            is Resource.Data -> state.data.forEach {
                Text(stringResource(R.string.profile_horses_item, it.name, it.level), color = WarningColors.textPrimary, style = Singletons.primary.current.smallMedium)
            }
            is Resource.Failure -> ErrorPlaceholder(callback = viewModel::refresh)
            is Resource.Loading -> CircularProgressIndicator(Modifier.size(12.dp))
            is Resource.None -> Unit
        }
    }
}
