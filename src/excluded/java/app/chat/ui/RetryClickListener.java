/*
 * On click, posts ScrollToPositionTask(tracker, 1) to the tracker's RecyclerView, so the scroll
 * runs later on the UI thread's queue.
 */
package app.chat.ui;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
	public final ScrollTracker tracker;

	public RetryClickListener(ScrollTracker tracker) {
		super();
		this.tracker = tracker;
	}

	@Override
	public final void onClick(final View it) {
		tracker.recyclerView.post(
				new ScrollToPositionTask(this.tracker, 1)
		);
	}
}
