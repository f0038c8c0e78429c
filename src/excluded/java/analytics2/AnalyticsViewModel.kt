package analytics2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the [Analytics] that [provideAnalytics] puts into [analytics2.viewModelFactory]
 */
@HiltViewModel
class AnalyticsViewModel @Inject constructor(val analytics: Analytics) : ViewModel()
