/*
 * Draws a survey's content: when invoked with a Composer and an int, it calls
 * SurveyScreen.INSTANCE.SurveyContent with the stored survey, modifier, padding and callback, plus
 * flags derived from the stored flags.
 */
package app.actions;

import kotlin.Unit;

import com.quadavex.ssom.networking.data.Survey;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SurveyAction implements Function2 {
    public final Survey survey;
    public final Modifier state;
    public final PaddingValues store;
    public final Function0 onDone;
    /**
     * Unlike the carousel actions, this class keeps its constructor flags and feeds them into
     * every invoke.
     */
    public final int flags;

    public SurveyAction(Survey survey, Modifier scope, PaddingValues store, Function0 function0, int i) {
        this.survey = survey;
        this.state = scope;
        this.store = store;
        this.onDone = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on before the flags are converted; for example, stored flags 6
        // become 7, and flags 1 stay 1.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // SurveyContent is called on the shared SurveyScreen singleton, so every SurveyAction goes
        // through the same instance.
        SurveyScreen.INSTANCE.SurveyContent(this.survey, this.state, this.store, this.onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
