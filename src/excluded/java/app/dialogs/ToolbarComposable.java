/*
 * Redraws the update-info dialog by handing the stored title, subtitle, label, PopupScreen and
 * content callback to UpdateInfoDialogKt.showUpdateInfoDialog with the current Composer. The
 * position argument is ignored.
 */
package app.dialogs;

import ap.Unit;
import analytics2.ScreenEvent;
import g1.Composer;
import g1.d3_2;
import pp.Function0;
import pp.Function2;

public final class ToolbarComposable implements Function2 {

    public final String title;

    public final String subtitle;

    public final String label;

    public final ScreenEvent.PopupScreen style;

    public final Function0 content;

    public ToolbarComposable(String title, String subtitle, String label, ScreenEvent.PopupScreen style, Function0 content, int flags) {

        this.title = title;

        this.subtitle = subtitle;

        this.label = label;

        this.style = style;

        this.content = content;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // d3_2.b receives the fixed value 4097, which is 4096 | 1. Bit 1 is therefore set here
        // too, as in the flags | 1 calls of the other composables.
        int localInt = d3_2.b(4097);

        UpdateInfoDialogKt.showUpdateInfoDialog(title, subtitle, label, style, content, composer, localInt);

        return Unit.INSTANCE;

    }

}
