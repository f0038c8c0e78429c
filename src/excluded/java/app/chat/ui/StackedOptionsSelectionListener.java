/*
 * On selection in a StackedResponseOptionsView, records the option as the adapter's selected one
 * and refreshes the first row equal to it. It then forwards the option to the tracker in
 * OptionsCallbacks.
 */
package app.chat.ui;

import zendesk.classic.messaging.f_2.g_2;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;

public final class StackedOptionsSelectionListener implements OptionSelectedListener {
    public final StackedResponseOptionsView view;
    public final OptionsCallbacks callbacks;

    public StackedOptionsSelectionListener(StackedResponseOptionsView view, OptionsCallbacks callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }

    @Override
    public final void onOptionSelected(g_2 option) {
        // Mark the chosen option and refresh its row so it takes the selected layout.
        ResponseOptionsAdapter adapter = view.n;
        adapter.selectedOption = option;
        int lastIndex = adapter.getItemCount() - 1;
        // An empty adapter gives lastIndex -1 and skips the search. The loop stops at the first
        // match, so with duplicates only the earliest row is refreshed, and with no match none is.
        if (lastIndex >= 0) {
            int index = 0;

            while (true) {
                // Matching uses equals, while getItemViewType compares by identity, so the
                // refreshed row takes the selected layout only when it holds this same instance.
                if (adapter.n.f.get(index).equals(option)) {
                    adapter.notifyItemChanged(index);
                    break;
                }

                if (index == lastIndex) {
                    break;
                }

                ++index;
            }
        }

        callbacks.listener.onOptionSelected(option);
    }
}
