/*
 * A zero-argument callback that closes the stored PermissionRationaleDialog, passing false for
 * both arguments of close, and returns Unit each time it runs.
 */
package app.ui2;

import ap.Unit;
import app.permissions.PermissionRationaleDialog;
import pp.Function0;

public final class FlagResetCall implements Function0 {

    public final PermissionRationaleDialog channel;

    public FlagResetCall(PermissionRationaleDialog channel) {

        this.channel = channel;

    }

    @Override
    public final Object invoke() {

        channel.close(false, false);

        return Unit.INSTANCE;

    }

}
