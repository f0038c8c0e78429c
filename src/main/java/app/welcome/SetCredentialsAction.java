/*
 * Applies a name and password to a RegisterViewModel in a fixed order. First the name is saved as
 * the autofill email. Next a pair of BASIC and the pending-request flag is published to the
 * navigation flow. Last, the UI state is replaced with a copy that carries the same flag and a
 * pair of name and password. Nothing is checked, so empty strings are passed on as given.
 */
package app.welcome;

import app.data.prefs.UserPreferences;

import app.session.LoginType;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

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
        UserPreferences authStore = viewModel.getAuthStore();
        String name = this.name;
        authStore.setAutofillEmail(name);
        MutableStateFlow navigationEvent = viewModel.getNavigationEvent();
        LoginType loginType = LoginType.BASIC;
        Boolean hasPendingRequest = viewModel.getHasPendingRequest();
        // The navigation pair is set before the UI state, so collectors of navigationEvent can see
        // it while uiState still holds the old credentials.
        Pair pair = new Pair<>(loginType, hasPendingRequest);
        navigationEvent.getClass();
        navigationEvent.setValue(pair);
        MutableStateFlow uiState = viewModel.getUiState();
        WelcomeScreenState state = (WelcomeScreenState) uiState.getValue();
        Boolean pendingRequest = viewModel.getHasPendingRequest();
        String password = this.password;
        Pair pair2 = new Pair<>(name, password);
        // The copy keeps theme, welcome flow, loading, login-failed dialog and the
        // character-creation flag from the current state, and replaces only the last two values.
        WelcomeScreenState state2 = state.copy(state.getTheme(), state.getWelcomeFlow(), state.getLoading(), state.getLoginFailedDialog(), state.getLaunchCharacterCreation(), pendingRequest, pair2);
        uiState.setValue(state2);
        return Unit.INSTANCE;
    }

}
