/*
 * After each edit, calls the InputBox's c method with true when the text has content or p counts
 * at least one attachment. It then passes the edit on to the TextWatcher held in s, if one is set.
 */
package app.chat.ui;

import android.text.Editable;
import android.text.TextWatcher;

import strings.StringChecks;
import uikit.TextWatcherAdapter;
import zendesk.classic.messaging.ui.InputBox;

public final class InputTextWatcher extends TextWatcherAdapter {
    public final InputBox inputBox;

    public InputTextWatcher(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean hasText = StringChecks.hasText(s.toString());
        // Attachments alone are enough: empty text with one attachment still passes true.
        boolean hasAttachments = inputBox.p.getAttachmentsCount() > 0;
        inputBox.c(hasText || hasAttachments);
        TextWatcher distributor = inputBox.s;
        if (distributor != null) {
            distributor.afterTextChanged(s);
        }
    }
}
