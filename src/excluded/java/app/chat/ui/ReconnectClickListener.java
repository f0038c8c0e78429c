/*
 * Click listener that sends a "reconnect_button_clicked" event, stamped with the click time, to
 * presenter.m.
 */
package app.chat.ui;

import android.view.View;

import java.util.Date;

public final class ReconnectClickListener implements View.OnClickListener {
	public final zendesk.classic.messaging.b_2 messaging;
	public final jt.o_2 presenter;

	/**
	 * Arguments arrive as presenter then messaging, the reverse of the field order.
	 */
	public ReconnectClickListener(final jt.o_2 presenter, final zendesk.classic.messaging.b_2 messaging) {
		super();
		this.presenter = presenter;
		this.messaging = messaging;
	}

	@Override
	public final void onClick(final View v) {
		Date date = new Date();
		// A new Date per click records the moment of this click.
		final zendesk.classic.messaging.a_2.j_2 event = new zendesk.classic.messaging.a_2.j_2("reconnect_button_clicked", date);
		presenter.m(event);
	}
}
