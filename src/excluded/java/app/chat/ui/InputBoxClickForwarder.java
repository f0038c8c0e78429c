/*
 * Relays a click to whatever listener the InputBox holds in its t field at click time, and does
 * nothing when that field is null.
 */
package app.chat.ui;

import android.view.View;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxClickForwarder implements View.OnClickListener {
    public final InputBox inputBox;

    public InputBoxClickForwarder(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener listener = inputBox.t;
        if (listener != null) {
            listener.onClick(v);
        }

    }
}
