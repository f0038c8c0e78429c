package lobby;

import ap.Unit;

import app.dialog.DialogState;

import u2.j3_2;

import pp.Function0;

public final class LobbyTitleAction implements Function0 {
    public final j3_2 $navigator;
    public final DialogState $reportableDialogState;

    public LobbyTitleAction(j3_2 j3_2Var, DialogState dialogState) {
        this.$navigator = j3_2Var;
        this.$reportableDialogState = dialogState;
    }

    @Override // pp.Function0
    public final Object invoke() {
        // The dialog state must be ReactivationFailed; any other state throws ClassCastException
        // before navigating.
        String urlToOpen = ((DialogState.ReactivationFailed) this.$reportableDialogState).urlToOpen;
        this.$navigator.a(urlToOpen);
        return ap.Unit.INSTANCE;
    }
}
