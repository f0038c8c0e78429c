package lobby;

import ap.Unit;

import app.text.StringBuilderUtils;

import app.util.LogCategory;

import app.util.LogUtilsKt;

import com.quadavex.ssom.lobby.LobbyActivity;

import gh.a_2;

import gh.b_2;

import gh.r_2;

import pp.Function1;

import timber.log.Timber;

public final class LobbyUpdateAvailabilityHandler implements Function1 {
    public final LobbyActivity activity;
    public final b_2 $appUpdateManager;

    public LobbyUpdateAvailabilityHandler(LobbyActivity lobbyActivity, b_2 b_2Var) {
        this.activity = lobbyActivity;
        this.$appUpdateManager = b_2Var;
    }

    @Override // pp.Function1
    public final Object invoke(Object o) {
        a_2 updateInfo = (a_2) o;
        int stability = LobbyActivity.STABILITY;
        // Logged before the launcher check, so availability is recorded even when no launcher is
        // set.
        LogUtilsKt.logDebugCategory(Timber.a, LogCategory.INAPPUPDATE, StringBuilderUtils.concat(updateInfo.a, "Update availability: "));
        h.c_2<h.j_2> c_2Var = this.activity.resultLauncher;
        // Without a result launcher nothing is started, whatever the availability.
        if (c_2Var != null) {
            int availability = updateInfo.a;
            b_2 b_2Var = this.$appUpdateManager;
            // Only availability values 3 and 2 start a flow; both branches make the same call with
            // a fresh r_2, and any other value does nothing.
            if (availability == 3) {
                // Both option flags are always set, so this check never throws
                byte setFlags = (byte) ((byte) (0 | 1) | 2);
                if (setFlags != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((setFlags & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                // The launcher passed here is the one checked non-null above.
                b_2Var.a(updateInfo, c_2Var, new r_2());
            } else if (availability == 2) {
                byte setFlags = (byte) ((byte) (0 | 1) | 2);
                if (setFlags != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((setFlags & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                b_2Var.a(updateInfo, c_2Var, new r_2());
            }
        }
        return Unit.INSTANCE;
    }
}
