/*
 * A zero-argument click handler that tracks the profile-popup-opened event on the stored Analytics
 * and then invokes the stored content callback.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import kotlin.jvm.functions.Function0;

public final class ProfileAction implements Function0 {

    public final Analytics state;

    public final Function0 content;

    public ProfileAction(Analytics state, Function0 content) {

        this.state = state;

        this.content = content;

    }

    @Override
    public final Object invoke() {

        // If track throws, content is never invoked, because the two calls run in sequence.
        state.track(Destination.Popup.Profile.Opened.INSTANCE);

        content.invoke();

        return Unit.INSTANCE;

    }

}
