package app.actions;

import ap.Unit;

import com.quadavex.ssom.networking.data.Survey;

import f0.k2_2;

import g1.d3_2;
import g1.p_2;

import pp.Function0;
import pp.Function2;

import u1.i_2;

/**
 * Replays one SurveyContent call with a new composer, carrying the caller's flags forward.
 */
public final class SurveyAction implements Function2 {
    public final Survey survey;
    public final i_2 state;
    public final k2_2 store;
    public final Function0 onDone;
    public final int flags;

    public SurveyAction(Survey survey, i_2 scope, k2_2 store, Function0 function0, int i) {
        this.survey = survey;
        this.state = scope;
        this.store = store;
        this.onDone = function0;
        this.flags = i;
    }

    @Override // pp.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // The stored flags are OR-ed with 1 here, so bits from the original call reach the replay.
        // For example, flags 6 become 7.
        int updateChangedFlags = d3_2.b(this.flags | 1);
        SurveyScreen.SurveyContent(this.survey, this.state, this.store, this.onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
