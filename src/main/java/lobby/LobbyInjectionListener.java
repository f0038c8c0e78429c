/*
 * Context-available listener that injects the activity through its generated component, cast to
 * LobbyComponentInjector, passing the activity cast to LobbyActivity. A non-LobbyActivity instance
 * would throw ClassCastException.
 */
package lobby;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quadavex.ssom.lobby.LobbyActivity;

public final class LobbyInjectionListener implements OnContextAvailableListener {
    public final LobbyBaseActivity activity;

    public LobbyInjectionListener(LobbyBaseActivity lobbyBaseActivity) {
        this.activity = lobbyBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LobbyBaseActivity activity = this.activity;
        // Inject only once, on the first context made available
        if (!activity.injected) {
            // The flag is set before injecting, so even if injection throws, later callbacks skip
            // it.
            activity.injected = true;
            ((LobbyComponentInjector) activity.generatedComponent()).injectLobbyActivity((LobbyActivity) activity);
        }
    }
}
