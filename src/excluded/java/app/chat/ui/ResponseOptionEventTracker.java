/*
 * Reports a response option pick to the event sink as a k_2 event named response_option_clicked,
 * stamped with the current time. The event carries only that name and timestamp.
 */
package app.chat.ui;

import java.util.Date;

import core.EventSink;
import zendesk.classic.messaging.b_2;
import zendesk.classic.messaging.f_2.g_2;
import zendesk.classic.messaging.f_2.h_2;

public final class ResponseOptionEventTracker implements OptionSelectedListener {
    public final EventSink eventSink;
    public final b_2 settings;

    public ResponseOptionEventTracker(EventSink eventSink, b_2 settings, h_2 
            selectedOptionHolder) {

        this.eventSink = eventSink;
        this.settings = settings;
    }

    @Override
    public final void onOptionSelected(g_2 option) {
        // Calling getClass() dereferences settings.a, so a null a throws NullPointerException
        // before any event is sent.
        settings.a.getClass();
        Date timestamp = new Date();
        zendesk.classic.messaging.a_2.k_2 event = new zendesk.classic.messaging.a_2.k_2("response_option_clicked", timestamp);
        eventSink.onEvent(event);
    }
}
