/*
 * Drives the horse naming flow from the view model's state: the screen starts the load for the
 * payment id, then shows loading, error, done or the naming content. The naming content keeps two
 * remembered indexes into the first and last name lists, shows the name built from them, and its
 * button sends the names at those indexes to the callbacks. NameList draws one list and routes
 * taps through ListItemRemover with its index state.
 */
package app.naming

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quarilia.ListItemRemover
import app.quarilia.LocalizedLabel
import app.quarilia.QuariLiaDoneScreen
import app.quarilia.QuariLiaErrorScreen
import app.quarilia.QuariLiaLoadingScreen
import app.theme2.WarningColors
import app.ui.label.LabelComponents
import coil3.compose.AsyncImage
import com.quadavex.ssom.R
import unnamed.Singletons

/**
 * The horse naming route: loads the horses of [paymentId] still to be named, lets the player pick a
 * first and a last name from the server's lists for each, and claims it; [onExit] leaves the route.
 */
@Composable
fun LobbyQuariLiaScreen(
    paymentId: Int?,
    onExit: () -> Unit,
    viewModel: QuariLiaViewModel = hiltViewModel(),
) {
    // Keyed on paymentId, so the load runs again when the id changes, null included, but not on
    // recomposition.
    LaunchedEffect(paymentId) { viewModel.onProgressChanged(paymentId) }
    val state by viewModel.uiState.collectAsState()
    // Binding the state to a local lets the NameHorse branch smart cast, which a delegated
    // property does not allow.
    when (val current = state) {
        NameHorseState.Loading -> QuariLiaLoadingScreen.showLoadingScreen()
        NameHorseState.Error -> QuariLiaErrorScreen.showContent(onClose = onExit)
        NameHorseState.Done -> QuariLiaDoneScreen.showContent(onOk = onExit)
        is NameHorseState.NameHorse -> NameHorseContent(current, viewModel)
    }
}

/**
 * The view model is passed as NameHorseCallbacks, so this content reaches it only through
 * onNameChanged.
 */
@Composable
private fun NameHorseContent(state: NameHorseState.NameHorse, callbacks: NameHorseCallbacks) {
    // The picks start on the first names and reset for every horse.
    val first = remember(state.horseId) { mutableIntStateOf(0) }
    // Keyed on horseId, so the next horse starts both picks at 0, while new lists for the same
    // horse keep the old indexes.
    val last = remember(state.horseId) { mutableIntStateOf(0) }
    val name = LocalizedLabel(state.horseNamesFirst, state.horseNamesLast, first, last)
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placeholder and error use the same drawable, so a failed load looks the same as one
        // still loading.
        AsyncImage(
            model = state.horseImageUrl,
            contentDescription = null,
            modifier = Modifier.size(120.dp),
            placeholder = painterResource(R.drawable.ic_store_placeholder),
            error = painterResource(R.drawable.ic_store_placeholder),
        )
        Text(name(), color = WarningColors.title, style = Singletons.primary.current.h3)
        // The weight gives the lists the height left after image, title and button, and each list
        // takes half the width.
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            NameList(state.horseNamesFirst, first, Modifier.weight(1f))
            NameList(state.horseNamesLast, last, Modifier.weight(1f))
        }
        LabelComponents.renderText(stringResource(R.string.profile_horses_new_cta_choose)) {
            // Both lists must be non-empty and each index inside its list, since the names are
            // read by index here.
            callbacks.onNameChanged(state.horseNamesFirst[first.intValue], state.horseNamesLast[last.intValue])
        }
    }
}

@Composable
private fun NameList(names: List<String>, selected: MutableIntState, modifier: Modifier) {
    // Taps go through this with the row's index and text; the selection state it holds is the one
    // this list highlights.
    val onPick = ListItemRemover(selected)
    LazyColumn(modifier) {
        // Reading intValue inside each row makes the highlight follow the selection when it
        // changes.
        itemsIndexed(names) { index, item ->
            Text(
                item,
                Modifier.fillMaxWidth()
                    .background(if (index == selected.intValue) WarningColors.surfaceSelected else Color.Transparent)
                    .clickable { onPick(index, item) }
                    .padding(8.dp),
                color = WarningColors.textColor,
                style = Singletons.primary.current.regular,
            )
        }
    }
}
