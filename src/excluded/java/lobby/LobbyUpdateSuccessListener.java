package lobby;

import com.quadavex.ssom.lobby.LobbyActivity;

import xf.f_2;

public final class LobbyUpdateSuccessListener implements f_2 {
    public final LobbyUpdateAvailabilityHandler handler;

    public LobbyUpdateSuccessListener(LobbyUpdateAvailabilityHandler handler) {
        this.handler = handler;
    }

    @Override // xf.f_2
    public final void onSuccess(Object o) {
        int stability = LobbyActivity.STABILITY;
        // The result must be a gh.a_2, since the handler casts it without checking.
        this.handler.invoke(o);
    }
}
