/*
 * Reports typing from text edits through the ExpandToggle held in the view's e field. The first
 * edit sends a typing_started event and schedules the stop task; later edits, while typing is set,
 * reschedule it.
 */
package app.chat.ui;

import android.os.Handler;
import android.text.Editable;

import java.util.Date;

import core.EventSink;
import core.ExpandToggle;
import uikit.TextWatcherAdapter;

public final class TypingWatcher extends TextWatcherAdapter {
    public final zendesk.classic.messaging.ui.d_2 view;

    public TypingWatcher(zendesk.classic.messaging.ui.d_2 view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reports the start of typing once, then keeps pushing back the stop timer.
        ExpandToggle toggle = view.e;
        long delay = ExpandToggle.TYPING_TIMEOUT;
        Runnable stopTask = toggle.stopTypingTask;
        Handler handler = toggle.handler;
        if (toggle.typing) {
            // Removing before reposting leaves a single pending stop task, so the stop runs
            // TYPING_TIMEOUT after the last edit.
            handler.removeCallbacks(stopTask);
            handler.postDelayed(stopTask, delay);
        } else {
            // Nothing here clears typing, so this branch runs again only after other code resets
            // the flag.
            toggle.typing = true;
            EventSink sink = toggle.eventSink;
            toggle.eventFactory.a.getClass();
            Date date = new Date();
            sink.onEvent(new zendesk.classic.messaging.a_2.m_2("typing_started", date));
            handler.postDelayed(stopTask, delay);
        }

    }
}
