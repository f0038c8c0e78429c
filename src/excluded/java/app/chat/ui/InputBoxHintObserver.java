/*
 * Observer that copies each non-null zendesk.classic.messaging.ui.e_2 state onto an InputBox. It
 * sets the hint text, the enabled flag and the input type, and clears the attachments click
 * listener. The owner constructor argument is not stored.
 */
package app.chat.ui;

import com.quadavex.ssom.R;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxHintObserver implements androidx.lifecycle.Observer {
    public final zendesk.classic.messaging.ui.d_2 viewModel;

    public final InputBox inputBox;

    public InputBoxHintObserver(zendesk.classic.messaging.ui.d_2 model, InputBox inputBox, mt.e_2 owner) {
        this.viewModel = model;
        this.inputBox = inputBox;
    }

    @Override
    public final void onChanged(Object value) {
        zendesk.classic.messaging.ui.e_2 state = (zendesk.classic.messaging.ui.e_2) value;
        zendesk.classic.messaging.ui.d_2 model = this.viewModel;
        InputBox box = this.inputBox;
        // A null value is ignored, so the box keeps whatever the previous state set.
        if (state != null) {
            String hint = state.e;
            // Fall back to the default hint when the state has none
            if (!ao.e_2.a(hint)) {
                hint = model.a.getString(R.string.zui_hint_type_message);
            }
            box.setHint(hint);
            // state.b drives enabled and state.g the input type, so both always follow the latest
            // state.
            box.setEnabled(state.b);
            box.setInputType(state.g);
            // Passing null on every update leaves the attachments indicator with no click handler.
            box.setAttachmentsIndicatorClickListener(null);
        }
    }
}
