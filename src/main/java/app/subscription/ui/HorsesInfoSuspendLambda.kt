package app.subscription.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Effect block of the horses info component; refreshes the view model once.
 */
class HorsesInfoSuspendLambda(
    @JvmField val viewModel: HorsesInfoViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Refreshes the view model once each time the effect is started.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
