package analytics2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the [Analytics] that [ProvideAnalytics] puts into [analytics2.LocalAnalytics]
 */
@HiltViewModel
class AnalyticsViewModel @Inject constructor(val analytics: Analytics) : ViewModel()
