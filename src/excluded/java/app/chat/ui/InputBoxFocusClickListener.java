/*
 * On click, moves focus to the InputBox's o field and asks the system input method manager to
 * toggle the soft keyboard.
 */
package app.chat.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxFocusClickListener implements View.OnClickListener {
    public final InputBox inputBox;

    public InputBoxFocusClickListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override
    public final void onClick(View view) {
        inputBox.o.requestFocus();
        InputMethodManager imm = (InputMethodManager) inputBox.getContext().getSystemService("input_method");
        // getSystemService can return null; focus still moves then, but the keyboard is left as it
        // is.
        if (imm != null) {
            imm.toggleSoftInput(2, 1);
        }
    }
}
