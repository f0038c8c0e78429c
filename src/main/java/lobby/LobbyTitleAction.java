/*
 * Callback that reads the URL from a reactivation-failed dialog state and opens it with the
 * captured UriHandler.
 */
package lobby;

import kotlin.Unit;

import app.dialog.DialogState;

import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.functions.Function0;

public final class LobbyTitleAction implements Function0 {
    public final UriHandler $navigator;
    public final DialogState $reportableDialogState;

    public LobbyTitleAction(UriHandler j3_2Var, DialogState dialogState) {
        this.$navigator = j3_2Var;
        this.$reportableDialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog state must be ReactivationFailed, or this cast throws ClassCastException
        // before anything is opened.
        String urlToOpen = ((DialogState.ReactivationFailed) this.$reportableDialogState).getUrlToOpen();
        this.$navigator.openUri(urlToOpen);
        return Unit.INSTANCE;
    }
}
