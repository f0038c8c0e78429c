/*
 * Runs a deferred step selected by kind: kind 0 invokes a wrapped Function0, and any other kind
 * refreshes the cached item of a ChatSession.
 */
package app.account;

import chat.ChatItem;
import chat.ChatItemKey;
import chat.ChatSession;
import functions.Function0;
import lang.Unit;
import lookup.Lookup;

public final class ChatStateUpdater implements Function0 {
    public final int kind;
    public final Object target;

    public ChatStateUpdater(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ChatSession chatSession = (ChatSession) this.target;
                // The item comes from Lookup.find under ChatItemKey.KEY; when that yields null,
                // both item and itemValue are set to null rather than kept from a previous call.
                ChatItem chatItem = (ChatItem) Lookup.find(chatSession, ChatItemKey.KEY);
                chatSession.item = chatItem;
                chatSession.itemValue = chatItem == null ? null : chatItem.getValue();
                return Unit.INSTANCE;
        }
    }
}
