/*
 * Pairs the tracker that records a picked option with a layout state, for the option selection
 * listeners.
 */
package app.chat.ui;

public final class OptionsCallbacks {
    public final ResponseOptionEventTracker listener;
    public final OptionsLayoutState layout;

    public OptionsCallbacks(ResponseOptionEventTracker listener, OptionsLayoutState layout) {
        this.listener = listener;
        this.layout = layout;
    }
}
