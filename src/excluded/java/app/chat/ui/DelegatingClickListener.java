/*
 * Forwards clicks to the BannerController's reconnect listener, read at click time so a listener
 * set or cleared later takes effect; with none set, the click is dropped.
 */
package app.chat.ui;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final BannerController holder;

    public DelegatingClickListener(BannerController holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ReconnectClickListener listener = holder.reconnectListener;
        if (listener != null) {
            listener.onClick(v);
        }

    }
}
