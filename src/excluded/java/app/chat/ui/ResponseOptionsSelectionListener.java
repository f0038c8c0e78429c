/*
 * On selection, replaces the ResponseOptionsView's list with just the chosen option, then passes
 * the option to the tracker in OptionsCallbacks. The list is replaced before the tracker is
 * called.
 */
package app.chat.ui;

import java.util.Collections;

import zendesk.classic.messaging.f_2.g_2;
import zendesk.classic.messaging.ui.ResponseOptionsView;

public final class ResponseOptionsSelectionListener implements OptionSelectedListener {
    public final ResponseOptionsView view;
    public final OptionsCallbacks callbacks;

    public ResponseOptionsSelectionListener(ResponseOptionsView view, OptionsCallbacks callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }

    @Override
    public final void onOptionSelected(g_2 option) {
        view.n.submitList(Collections.singletonList(option));
        callbacks.listener.onOptionSelected(option);
    }
}
