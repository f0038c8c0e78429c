/*
 * Three zero-argument actions share one class and are chosen by kind. Kind 0 tracks the register
 * destination and sends ShowRegister. Kind 1 sends a SurveyClicked event for the stored Survey.
 * Other kinds reset a SettingsScreenViewModel, pass a ClearGameFilesJob to f_2.f, then call the
 * Function0. scope and value are cast according to kind, so a constructor given mismatched types
 * fails only when invoke runs.
 */
package app.welcome;

import analytics2.Analytics;

import analytics2.Destination;

import com.quadavex.ssom.networking.data.Survey;

import is.f_2;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import lobby.settings.ui.ClearGameFilesJob;

import lobby.settings.ui.SettingsScreenViewModel;

public final class SurveyAction implements Function0 {

    /**
     * Values other than 0 and 1 all run the settings branch.
     */
    public final int kind;

    public final Function scope;

    public final Object value;

    public SurveyAction(int kind, Function scope, Object value) {
        this.kind = kind;
        this.value = value;
        this.scope = scope;
    }

    /**
     * Shortcut for the survey case: fixes kind to 1, matching the branch that reads scope as a
     * Function1 and value as a Survey.
     */
    public SurveyAction(Function1 callback, Survey survey) {
        kind = 1;
        scope = callback;
        value = survey;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics) value;
                Function1 callback = (Function1) scope;
                analytics.track(Destination.Login.Welcome.Register.INSTANCE);
                callback.invoke(WelcomeEvent.ShowRegister.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 callback = (Function1) scope;
                Survey survey = (Survey) value;
                callback.invoke(new lobby.discover.DiscoverScreenEvent.SurveyClicked(survey));
                return Unit.INSTANCE;
            }
            default: {
                SettingsScreenViewModel viewModel = (SettingsScreenViewModel) value;
                Function0 callback = (Function0) scope;
                // The UI state is reset and f_2.f is called before callback runs, so the callback
                // comes after both.
                viewModel.resetUiState();
                // ClearGameFilesJob is built with the same viewModel and a null second argument.
                f_2.f(
                        androidx.lifecycle.u0_2.a(viewModel), null, null, new ClearGameFilesJob(viewModel, null), 3);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
