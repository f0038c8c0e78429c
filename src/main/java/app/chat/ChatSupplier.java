package app.chat;

import kotlin.jvm.functions.Function0;

public final class ChatSupplier implements Function0 {
    public final int kind;

    public ChatSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new ChatAdapter on every call; any other kind returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                {
                    ChatDialogFragment.Companion companion = ChatDialogFragment.Companion;
                    return new ChatAdapter();
                }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
