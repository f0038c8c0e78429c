/*
 * Runs one of four actions chosen by kind: resetting a Resettable, returning d.y_2.c of a payload,
 * building a FriendAdapter for a ChatDialogFragment, or setting the loading state of a
 * ChangeServerViewModel.
 */
package app.compose;

import app.chat.ChatDialogFragment;
import app.chat.FriendAdapter;
import lobby.changeserver.ChangeServerViewModel;

public final class ResultAction implements pp.a_2 {
    public final int kind;
    public final Object payload;

    public ResultAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Resettable) this.payload).reset();
                return ap.d0_2.a;
            case 1:
                return d.y_2.c((d.y_2) this.payload);
            case 2: {
                ChatDialogFragment fragment = (ChatDialogFragment) this.payload;
                ChatDialogFragment.FriendItemState friendItemState = ChatDialogFragment.COMPANION;
                // A new adapter is built on each call, bound to the fragment given as payload.
                return new FriendAdapter(fragment);
            }
            default: {
                ls.m1_2 loadingState = ((ChangeServerViewModel) this.payload).loadingState;
                Boolean bool = Boolean.FALSE;
                // The loading state is given null and FALSE, which clears it for the view model
                // passed as payload.
                loadingState.m(null, bool);
                return ap.d0_2.a;
            }
        }
    }
}
