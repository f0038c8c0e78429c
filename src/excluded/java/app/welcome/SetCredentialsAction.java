package app.welcome;

import app.data.prefs.UserPreferences;

import app.session.LoginType;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.constants.m1_2;

public final class SetCredentialsAction implements Function0 {

    public final RegisterViewModel viewModel;

    public final String name;

    public final String password;

    public SetCredentialsAction(RegisterViewModel viewModel, String name, String password) {
        this.viewModel = viewModel;
        this.name = name;
        this.password = password;
    }

    @Override
    public final Object invoke() {
        RegisterViewModel viewModel = this.viewModel;
        UserPreferences authStore = viewModel.authStore;
        String name = this.name;
        // The name is stored as the autofill email before any event is emitted.
        authStore.setAutofillEmail(name);
        m1_2 navigationEvent = viewModel.navigationEvent;
        LoginType loginType = LoginType.BASIC;
        Boolean hasPendingRequest = viewModel.hasPendingRequest;
        Pair pair = new Pair<>(loginType, hasPendingRequest);
        navigationEvent.getClass();
        // Navigation receives BASIC paired with hasPendingRequest as read at this point.
        navigationEvent.m(null, pair);
        m1_2 uiState = viewModel.uiState;
        // uiState is read after navigation is emitted. The copy keeps its other fields and sets
        // the pending flag and the name-password pair.
        WelcomeScreenState state = (WelcomeScreenState) uiState.getValue();
        Boolean pendingRequest = viewModel.hasPendingRequest;
        String password = this.password;
        Pair pair2 = new Pair<>(name, password);
        WelcomeScreenState state2 = WelcomeScreenState.copy(state, null, null, false, null, pendingRequest, pair2, 31);
        uiState.m(null, state2);
        return Unit.INSTANCE;
    }

}
