/*
 * Close handler for the store overlay. When the sheet state holds a PurchaseCompleted event, it
 * clears the dialog view model's storeState instead of closing; otherwise it runs onDismiss.
 */
package app.ingameoverlay;

import ap.Unit;

import app.events.AppEvent;

import g1.State;

import pp.Function0;

public final class DismissAction implements Function0 {
    public final ZenbeTor viewModel;

    public final Function0 onDismiss;

    public final State sheetState;

    public DismissAction(ZenbeTor zenbeTor, Function0 function0, State state) {
        this.viewModel = zenbeTor;
        this.onDismiss = function0;
        this.sheetState = state;
    }

    @Override
    public final Object invoke() {
        // A null value falls through to onDismiss. Any non-null value of another type fails the
        // cast with ClassCastException.
        if (((AppEvent.PurchaseCompleted) this.sheetState.getValue()) != null) {
            ((InGameOverlayViewModel) this.viewModel.dialogViewModel.getValue()).storeState.setValue(null);
        } else {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
