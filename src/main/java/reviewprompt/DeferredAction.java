/*
 * A click action with two modes chosen by the int. Mode 0 reads a Boolean MutableState and passes
 * its negation to after. Any other mode treats source as a survey dialog and sends a LaunchSurvey
 * action carrying its URL. In both modes, before runs first.
 */
package reviewprompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dialog.DialogState;

import com.quadavex.ssom.lobby.LobbyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final Function0 before;
    public final Function1 after;
    public final Object source;
    public final int mode;

    public DeferredAction(Function0 before, Function1 after, Object source, int mode) {
        this.mode = mode;
        this.before = before;
        this.after = after;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                State state = (MutableState) this.source;

                this.before.invoke();
                // The state is read only after before has run, so any change that before makes is
                // reflected in the negated value.
                Boolean current = (Boolean) state.getValue();
                this.after.invoke(!current);

                return Unit.INSTANCE;
            }
            default: {
                // Every non-zero mode casts source to SurveyDialog, so source must be that dialog
                // variant or a ClassCastException follows.
                DialogState dialog = (DialogState) this.source;

                this.before.invoke();
                String url = ((DialogState.SurveyDialog) dialog).getUrl();
                this.after.invoke(new LobbyAction.LaunchSurvey(url));

                return Unit.INSTANCE;
            }
        }
    }
}
