/*
 * Invoking this with a Composer rebuilds a WelcomeScreenWithViewModel call from the five stored
 * references, the Composer, updateChangedFlags(1) and a closing 0, then returns Unit. The
 * constructor's trailing int is discarded, so instances differ only by the references they hold.
 * The flow matches DispatchAction step for step.
 */
package app.welcome;

import app.lobby.wifi.PreloadViewModel;

import google.signin.SignInWithGoogleViewModel;


import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SecondDispatchAction implements Function2 {

    public final Function1 callback;

    public final PreloadViewModel action;

    public final Function0 fallback;

    public final RegisterViewModel viewModel;

    public final SignInWithGoogleViewModel handler;

    public SecondDispatchAction(Function1 callback,
            PreloadViewModel action,
            Function0 fallback,
            RegisterViewModel viewModel,
            SignInWithGoogleViewModel handler,
            int unused) {
        this.callback = callback;
        this.action = action;
        this.fallback = fallback;
        this.viewModel = viewModel;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A first argument that is not a Composer fails this cast before the screen function is
        // reached.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();

        // No flags are stored, so the value is always updateChangedFlags(1). The second argument is only cast,
        // never read.
        final int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // All five references are passed by position, so reordering the fields or constructor
        // parameters would send the wrong object to each slot.
        WelcomeScreenKtKt.WelcomeScreenWithViewModel(
                callback, action, fallback, viewModel, handler, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }

}
