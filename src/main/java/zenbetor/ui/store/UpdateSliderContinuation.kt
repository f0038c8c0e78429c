package zenbetor.ui.store

import analytics2.ScreenEvent

/** Rebuilds the category carousel and pushes a screen-view event for the first category. */
internal fun StoreScreenViewModel.updateSlider() {
    val viewModel = this
    val state = viewModel.mutableUiState
    val categories = viewModel.storeCategories
    // first() throws on an empty list, so storeCategories must be non-empty.
    state.value = state.value.copy(
        shopCategories = categories,
        selectedCategory = categories.first(),
    )
    viewModel.analytics.logEvent(
        ScreenEvent.StoreScreen.StoreMain(viewModel.additionalInfoEnabled),
    )
    // The event is logged only when the category supplies one.
    categories.first()
        .screenViewAnalytic(viewModel.additionalInfoEnabled)
        ?.let { viewModel.analytics.logEvent(it) }
}
