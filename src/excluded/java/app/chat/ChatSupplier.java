package app.chat;

import ap.d0_2;
import pp.a_2;

public final class ChatSupplier implements a_2 {
    public final int kind;

    public ChatSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new ChatAdapter on every call; any other kind returns d0_2.a.
        switch (kind) {
            case 0:
                {
                    ChatDialogFragment.Companion companion = ChatDialogFragment.COMPANION;
                    return new ChatAdapter();
                }
            default:
                return d0_2.a;
        }
    }
}
