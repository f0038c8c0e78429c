/*
 * Bridges a Play Services task's success callback to LobbyUpdateAvailabilityHandler, passing each
 * AppUpdateInfo on as it is and discarding the handler's Unit result.
 */
package lobby;


import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class LobbyUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final LobbyUpdateAvailabilityHandler handler;

    public LobbyUpdateSuccessListener(LobbyUpdateAvailabilityHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(AppUpdateInfo o) {
        this.handler.invoke(o);
    }
}
