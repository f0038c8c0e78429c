/*
 * ViewModel that only stores a build details provider and analytics; it declares no state or
 * methods.
 */
package com.quadavex.ssom.lobby.ui.news

import analytics.Analytics
import androidx.lifecycle.ViewModel
import core.BuildDetails

class NewsItemScreenViewModel(

    private val buildDetailsProvider: BuildDetails,
    private val analytics: Analytics,
) : ViewModel()
