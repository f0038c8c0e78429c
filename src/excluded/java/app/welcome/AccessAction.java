/*
 * Holds the arguments for one WelcomeScreenKt.WelcomeScreen call and replays them when invoked
 * with a p_2 and an Integer. Before the call, bit 0 of the stored flags is set and the result goes
 * through d3_2.b. The method always returns Unit. Each call is rebuilt from the same final fields,
 * so repeated calls differ only in the incoming p_2.
 */
package app.welcome;

import app.lobby.wifi.PreloadViewModel;

import g1.d3_2;

import g1.p_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import u1.i_2;

public final class AccessAction implements Function2 {

    public final WelcomeScreenState viewModel;

    public final ServerItemsContent action;

    public final i_2 service;

    public final PreloadViewModel onError;

    public final Function1 onDone;

    public final int flags;

    public AccessAction(WelcomeScreenState viewModel,
            ServerItemsContent action,
            i_2 service,
            PreloadViewModel onError,
            Function1 onDone,
            int flags) {
        this.viewModel = viewModel;
        this.action = action;
        this.service = service;
        this.onError = onError;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        p_2 composer = (p_2) o1;
        ((Integer) o2).getClass();

        // Bit 0 is set per call and is never stored, so flags 4 reaches d3_2.b as 5 on every call.
        final int updatedFlags = d3_2.b(flags | 1);
        WelcomeScreenKt.WelcomeScreen(
                viewModel, action, service, onError, onDone, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
