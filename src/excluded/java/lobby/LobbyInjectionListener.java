package lobby;

import android.content.Context;

import com.quadavex.ssom.lobby.LobbyActivity;

/**
 * Injects the activity, which must be a LobbyActivity, into its generated component.
 */
public final class LobbyInjectionListener implements g.b_2 {
    public final LobbyBaseActivity activity;

    public LobbyInjectionListener(LobbyBaseActivity lobbyBaseActivity) {
        this.activity = lobbyBaseActivity;
    }

    @Override // g.b_2
    public final void onContextAvailable(Context context) {
        LobbyBaseActivity activity = this.activity;
        // Inject only once, on the first context made available
        if (!activity.injected) {
            // Set before injecting, so if injection throws it is not tried again on a later
            // context.
            activity.injected = true;
            ((LobbyComponentInjector) activity.generatedComponent()).injectLobbyActivity((LobbyActivity) activity);
        }
    }
}
