/*
 * Redraws the dismiss dialog by passing the stored title, label and content callback to
 * DismissDialogKt.showDismissDialog with the current Composer.
 */
package app.dialogs;

import ap.Unit;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class HistoryComposable implements Function2 {

    public final String title;

    public final String label;

    public final Function0 content;

    public HistoryComposable(String title, String label, Function0 content, int flags) {

        this.title = title;

        this.label = label;

        this.content = content;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // d3_2.b receives the constant 1 on every call rather than any stored value.
        int localInt = d3_2.b(1);

        DismissDialogKt.showDismissDialog(title, label, content, composer, localInt);

        return Unit.INSTANCE;

    }

}
