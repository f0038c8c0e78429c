package app.chat.ui;

import android.content.Context;

/**
 * Smooth scroller that reports 50 ms for scrolling any distance dx, instead of a time that grows
 * with distance.
 */
public final class SlowScrollLayoutManager extends androidx.recyclerview.widget.LinearSmoothScroller {
	@Override
	public final int calculateTimeForScrolling(int dx) {
		return 50;
	}

	public SlowScrollLayoutManager(Context ctx) {
		super(ctx);
	}
}
