/*
 * A click handler that StatusBarComposable builds and remembers. It logs an expand or collapse
 * popup event chosen by the stored PopupScreen, then runs the stored content.
 */
package app.dialogs;

import kotlin.Unit;
import analytics2.Analytics;
import analytics2.Destination;
import analytics2.ScreenEvent;
import kotlin.jvm.functions.Function0;

public final class SwitchSelectionAction implements Function0 {

    public final ScreenEvent.PopupScreen mode;

    public final Analytics state;

    public final Function0 content;

    public SwitchSelectionAction(ScreenEvent.PopupScreen mode, Analytics state, Function0 content) {

        this.mode = mode;

        this.state = state;

        this.content = content;

    }

    @Override
    public final Object invoke() {

        // Only TermsAndConditionsPopup logs Expanded. Every other PopupScreen, and a null mode,
        // logs Collapsed.
        if(mode instanceof ScreenEvent.PopupScreen.TermsAndConditionsPopup) {

            state.track(Destination.Popup.Expand.Expanded.INSTANCE);

        }

        else {

            state.track(Destination.Popup.Collapse.Collapsed.INSTANCE);

        }

        content.invoke();

        return Unit.INSTANCE;

    }

}
