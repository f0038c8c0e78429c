/*
 * Tracks the dismiss analytics event, then dismisses the dialog; serves as its close callback.
 */
package app.ingameoverlay

import analytics2.Destination

class DismissAnalyticsAction(
    val dialog: ZenbeTor,
) : () -> Unit {
    override fun invoke() {
        dialog.analytics.track(Destination.Purchase2.Dialog.Dismiss("dismiss", true))
        dialog.dismissAllowingStateLoss()
    }
}
