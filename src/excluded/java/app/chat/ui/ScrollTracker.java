/*
 * Watches a chat RecyclerView and scrolls it back when needed. A scroll listener records a
 * position taken from layoutManager.U0, or -1. A layout listener posts ScrollToPositionTask(this,
 * 1) when the view's bottom edge moves up while the recorded position was the last item. A data
 * observer posts ScrollToPositionTask(this, 3) when c is notified while the list cannot scroll
 * further down. The two int fields are the state shared between these listeners.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTracker {
	public final RecyclerView recyclerView;
	public final LinearLayoutManager layoutManager;
	public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

	/**
	 * previousFirstVisible holds the value from the latest scroll event and lastFirstVisible the
	 * one before it. Both start at 0.
	 */
	public int previousFirstVisible;
	public int lastFirstVisible;

	public ScrollTracker(final RecyclerView recyclerView, final LinearLayoutManager layoutManager,
			final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
		super();
		previousFirstVisible = 0;
		lastFirstVisible = 0;
		this.recyclerView = recyclerView;
		this.layoutManager = layoutManager;
		this.adapter = adapter;
		recyclerView.j(new RecyclerView.OnScrollListener() {
			@Override
			public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
				// The old value is shifted first, so lastFirstVisible lags by one event. After
				// scroll events that yield 8 and then 9, previousFirstVisible is 9 and
				// lastFirstVisible is 8.
				lastFirstVisible = previousFirstVisible;

				// Position of the last completely visible child, or -1 when there is none
				int childCount = layoutManager.w();
				View lastVisibleChild = layoutManager.U0(childCount - 1, -1,
						true, false);

				if (lastVisibleChild != null) {
					previousFirstVisible = RecyclerView.m_2.M(lastVisibleChild);
				} else {
					previousFirstVisible = -1;
				}
			}
		});

		recyclerView.addOnLayoutChangeListener(
				(View v, int l, int t, int r, int b, int lOld, int tOld, int rOld, int bOld)
				->
				{
					// Only a shrinking bottom edge counts, for example b going from 1800 to 1100.
					// Growth never triggers the scroll.
					boolean heightChanged = b < bOld;
					// Uses the lagging lastFirstVisible. With an empty adapter, getItemCount() - 1
					// is -1, which equals the sentinel written when no child qualifies.
					boolean scrolledToBottom = (adapter.getItemCount() - 1 == lastFirstVisible);
					if (heightChanged && scrolledToBottom)
						recyclerView.post(new ScrollToPositionTask(this, 1));
				}
		);

		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public final void c(int positionStart, int itemCount) {
				// canScrollVertically(1) being false means nothing lies below the viewport, so
				// only a list already at the bottom is moved.
				boolean isAtBottom = !recyclerView.canScrollVertically(1);
				if (isAtBottom) recyclerView.post(new ScrollToPositionTask(ScrollTracker.this, 3));
			}
		});
	}
}
