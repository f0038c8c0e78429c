/*
 * Redraws the survey dialog. invoke passes the stored title, subtitle and label and both callbacks
 * to SurveyDialogKt.showSurveyDialog, together with the Composer from its first argument. The
 * position argument is not read.
 */
package app.dialogs;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderComposable implements Function2 {

    public final String title;

    public final String subtitle;

    public final String label;

    public final Function0 primary;

    public final Function0 secondary;

    public HeaderComposable(String title, String subtitle, String label, Function0 primary, Function0 secondary, int flags) {

        this.title = title;

        this.subtitle = subtitle;

        this.label = label;

        this.primary = primary;

        this.secondary = secondary;

    }

    @Override
    public final Object invoke(Object context, Object position) {

        Composer composer = (Composer)context;

        // updateChangedFlags receives the constant 1 on every call.
        int localInt = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        // Argument order matters: the three strings come first, then primary, then secondary,
        // exactly as given to the constructor.
        SurveyDialogKt.showSurveyDialog(title, subtitle, label, primary, secondary, composer, localInt);

        return Unit.INSTANCE;

    }

}
