package app.welcome;

import app.lobby.wifi.PreloadViewModel;

import google.signin.SignInWithGoogleViewModel;

import g1.d3_2;

import g1.p_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

/**
 * Re-runs WelcomeScreenWithViewModel with the five captured objects. The constructor's last int
 * argument is discarded.
 */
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
        p_2 composer = (p_2) o1;
        ((Integer) o2).getClass();

        // No flags are stored, so the value is always d3_2.b(1). The second argument is only cast,
        // never read.
        final int updatedFlags = d3_2.b(1);
        WelcomeScreenKt.WelcomeScreenWithViewModel(
                callback, action, fallback, viewModel, handler, composer, updatedFlags);
        return Unit.INSTANCE;
    }

}
