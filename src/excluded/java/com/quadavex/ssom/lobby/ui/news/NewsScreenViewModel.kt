/*
 * ViewModel that exposes a read-only state flow of paging data. The flow starts empty;
 * environmentManager is a constructor parameter only and is not kept as a field.
 */
package com.quadavex.ssom.lobby.ui.news

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.quadavex.ssom.common.navigation.Navigator
import com.quadavex.ssom.networking.EnvironmentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import news.NewsDataRepository

class NewsScreenViewModel(
    private val newsDataRepository: NewsDataRepository,
    environmentManager: EnvironmentManager,
    private val navigator: Navigator,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Starts as empty PagingData of Any, so collectors receive a value at once. Only this class
     * can replace it.
     */
    private val newsStateFlow = MutableStateFlow(PagingData.empty<Any>())

    val uiState = newsStateFlow.asStateFlow()
}
