/*
 * Holds the arguments for LobbyActivityKt.Dialogs: route, dialog state, dismiss and event
 * callbacks, dialog content and the caller's flags. On each invoke it repeats that call with the
 * same values and the new Composer.
 */
package lobby;

import ap.Unit;

import app.dialog.DialogState;

import app.navigation.Route;

import app.compose.a5_2;

import com.quadavex.ssom.lobby.LobbyActivityKt;

import g1.Composer;

import g1.d3_2;

import pp.Function0;

import pp.Function1;

import pp.Function2;

public final class LobbyNavBarRenderer implements Function2 {
    public final Route $primaryDisplay;
    public final DialogState $dialogState;
    public final Function0 $onDismiss;
    public final a5_2 $dialogContent;
    public final Function1 $onEvent;
    public final int changedFlags;

    public LobbyNavBarRenderer(Route route, DialogState dialogState, Function0 function0, a5_2 dialogContent, Function1 function1, int i) {
        this.$primaryDisplay = route;
        this.$dialogState = dialogState;
        this.$onDismiss = function0;
        this.$dialogContent = dialogContent;
        this.$onEvent = function1;
        this.changedFlags = i;
    }

    @Override // pp.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        // The incoming int is unboxed and dropped; the lowest bit is set on the captured flags
        // instead. For example, a captured 4 becomes 5 before being passed through d3_2.b.
        int updatedFlags = d3_2.b(this.changedFlags | 1);
        LobbyActivityKt.Dialogs(this.$primaryDisplay, this.$dialogState, this.$onDismiss, this.$dialogContent, this.$onEvent, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
