/*
 * Returns Boolean.TRUE for index 0, the current value of Flows.current for index 1, and ap.d0_2.a
 * for any other index.
 */
package app.compose;

import app.session.Flows;

public final class ResultSwitchAction implements pp.a_2 {
    public final int index;

    public ResultSwitchAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                r2.n_2 alignmentLine = LayoutDefaults.alignmentLine;
                return Boolean.TRUE;
            }
            case 1:
                // The value is read when invoke runs, not when the action is built, so each call
                // can return a different value.
                return Flows.current.getValue();
            default:
                return ap.d0_2.a;
        }
    }
}
