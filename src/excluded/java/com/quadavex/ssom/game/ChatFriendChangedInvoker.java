/*
 * Casts its argument to FriendModel and returns SSOClientActivity.onChatFriendChanged of it.
 */
package com.quadavex.ssom.game;

import app.chat.FriendModel;

import pp.l;

public final class ChatFriendChangedInvoker implements l {
    @Override
    public Object invoke(Object obj) {
        return SSOClientActivity.onChatFriendChanged((FriendModel) obj);
    }
}
