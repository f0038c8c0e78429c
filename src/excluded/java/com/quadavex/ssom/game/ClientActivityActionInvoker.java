/*
 * Boolean callback bound to a captured object: in mode 0 that object is an SSOClientActivity
 * passed with the flag to SSOClientActivity.onChatCallbackToggled; in any other mode it is a
 * LobbyActions whose onToggled receives the flag, and d0_2.a is returned.
 */
package com.quadavex.ssom.game;

import app.lobby.wifi.LobbyActions;

import pp.l;

public final class ClientActivityActionInvoker implements l {
    public final int mode;
    /**
     * Its type must match mode, or invoke throws ClassCastException.
     */
    public final Object mutate;

    public ClientActivityActionInvoker(int i, Object obj) {
        this.mode = i;
        this.mutate = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.mutate;
        switch (i) {
            case 0:
                return SSOClientActivity.onChatCallbackToggled((SSOClientActivity) obj2, (Boolean) obj);
            default:
                ((LobbyActions) obj2).onToggled((Boolean) obj);
                return ap.d0_2.a;
        }
    }
}
