/*
 * Receives AppUpdateInfo from the Play in-app update check and logs its availability under the
 * in-app-update category. When the activity has a result launcher, it may then start an immediate
 * update flow with that launcher through the captured AppUpdateManager.
 */
package lobby;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.util.LogCategory;

import app.util.LogUtilsKtKt;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.quadavex.ssom.lobby.LobbyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LobbyUpdateAvailabilityHandler implements Function1 {
    public final LobbyActivity activity;
    public final AppUpdateManager $appUpdateManager;

    public LobbyUpdateAvailabilityHandler(LobbyActivity lobbyActivity, AppUpdateManager b_2Var) {
        this.activity = lobbyActivity;
        this.$appUpdateManager = b_2Var;
    }

    @Override
    public final Object invoke(Object o) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) o;
        // The log runs for every result and before the launcher check, so availability is recorded
        // even when no flow can start.
        LogUtilsKtKt.logDebugCategory(Timber.Forest, LogCategory.INAPPUPDATE, "Update availability: " + updateInfo.updateAvailability());
        ActivityResultLauncher<IntentSenderRequest> c_2Var = this.activity.getResultLauncher();
        // With no result launcher from the activity, the method only logs and returns Unit.
        if (c_2Var != null) {
            int availability = updateInfo.updateAvailability();
            AppUpdateManager b_2Var = this.$appUpdateManager;
            // Only availability values 3 and 2 start a flow; both branches make the same call with
            // fresh immediate-update options, and any other value does nothing.
            if (availability == 3) {
                b_2Var.startUpdateFlowForResult(updateInfo, c_2Var, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            } else if (availability == 2) {
                b_2Var.startUpdateFlowForResult(updateInfo, c_2Var, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            }
        }
        // Returns Unit in every case; nothing about the started flow is passed back to the caller.
        return Unit.INSTANCE;
    }
}
