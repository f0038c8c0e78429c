/*
 * Callback invoked with the g_2 response option a user picked.
 */
package app.chat.ui;

import zendesk.classic.messaging.f_2.g_2;

public interface OptionSelectedListener {
    void onOptionSelected(g_2 option);
}
