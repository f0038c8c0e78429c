/*
 * Layout-change listener that keeps the RecyclerView's bottom padding equal to the InputBox
 * height, so the last rows stay clear of the box. The work is posted to the RecyclerView, which
 * defers reading the height until the current layout callback has returned.
 */
package app.chat.ui;

import android.view.View;

public final class KeyboardPaddingListener implements View.OnLayoutChangeListener {
	public final ScrollTracker tracker;
	public final zendesk.classic.messaging.ui.InputBox inputBox;

	public KeyboardPaddingListener(final ScrollTracker tracker, final zendesk.classic.messaging.ui.InputBox inputBox) {
		super();
		this.tracker = tracker;
		this.inputBox = inputBox;
	}

	@Override
	public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom,
			final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
		// The callback arguments are captured here and read later inside run, so top and oldTop
		// keep their values from this layout change.
		tracker.recyclerView.post(new Runnable() {
			@Override
			public final void run() {
				int paddingLeft = tracker.recyclerView.getPaddingLeft();
				int paddingRight = tracker.recyclerView.getPaddingRight();
				int paddingTop = tracker.recyclerView.getPaddingTop();

				int inputBoxHeight = inputBox.getHeight();

				// Keep the list's bottom padding equal to the input box height
				int oldBottomPadding = tracker.recyclerView.getPaddingBottom();
				// Padding is only changed when it differs, which skips redundant setPadding calls
				// and scrolls on layouts that don't change the height.
				if (inputBoxHeight != oldBottomPadding) {
					tracker.recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, inputBoxHeight);
					// Shifts content by the listened view's top-edge change. For example, top
					// moving from 900 to 600 scrolls by 300 pixels.
					tracker.recyclerView.scrollBy(0, oldTop - top);
				}
			}
		});
	}
}
