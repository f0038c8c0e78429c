/*
 * This code makes an `Analytics` instance available to composables through `LocalAnalytics` and
 * logs screen events once per composition entry. `ProvideAnalytics` supplies the Hilt view model's
 * instance, or a no-op instance during inspection. Code outside `ProvideAnalytics` falls back to
 * the default no-op.
 */
package analytics2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * _Provides_  [analytics2.Analytics] to the tree,
 * _allows access_ @see [analytics2.AnalyticsViewModel]
 */
@Composable
fun ProvideAnalytics(content: @Composable () -> Unit) {
	// Previews and other inspection tools get a no-op implementation
	if (LocalInspectionMode.current) {
		CompositionLocalProvider(
			LocalAnalytics provides NoOpAnalytics(),
			content = content
		)
	} else {
		// `checkNotNull` throws an `IllegalStateException` with this message when no owner is
		// present.
		val owner = checkNotNull(LocalViewModelStoreOwner.current) {
			"No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
		}

		// The view model is scoped to `owner`, so recompositions reuse the same `Analytics`.
		val viewModel = hiltViewModel<AnalyticsViewModel>(viewModelStoreOwner = owner)

		CompositionLocalProvider(
			LocalAnalytics provides viewModel.analytics,
			content = content
		)
	}
}

/**
 * Value can be accessed via [LocalAnalytics]
 */
val LocalAnalytics = compositionLocalOf<Analytics> { NoOpAnalytics() }

@Composable
fun trackScreenViewOnFirstShown(analytic: ScreenEvent) {
	val analytics = LocalAnalytics.current
	val trackScreenViewOnFirstShowCutoff = remember { mutableStateOf(false) }

	// The flag starts false, so the first launch logs and then sets it true. That relaunches the
	// effect, which then skips logging. Logging repeats only after this call leaves and re-enters
	// composition.
	LaunchedEffect(trackScreenViewOnFirstShowCutoff.value) {
		if (!trackScreenViewOnFirstShowCutoff.value) {
			analytics.log(analytic)
			trackScreenViewOnFirstShowCutoff.value = true
		}
	}
}

fun logEvent(analytics: Analytics, analytic: Destination) {
	analytics.log(analytic)
}
