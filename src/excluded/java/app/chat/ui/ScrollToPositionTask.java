/*
 * Runs with a ScrollTracker supplying the list, its adapter and its LinearLayoutManager. An empty
 * adapter makes it return without scrolling, and any mode other than 1, 2 or 3 does nothing.
 */
package app.chat.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the tracked list to its last item: mode 1 jumps there directly,
 * mode 3 uses a {@link SlowScrollLayoutManager} and mode 2 a {@link LinearSmoothScroller}.
 */
public final class ScrollToPositionTask implements Runnable {
    public final ScrollTracker scrollContext;
    public final int mode;

    public ScrollToPositionTask(ScrollTracker scrollContext, int mode) {
        this.scrollContext = scrollContext;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ScrollTracker tracker = scrollContext;
        LinearLayoutManager layout = tracker.layoutManager;
        RecyclerView list = tracker.recyclerView;

        int count = tracker.adapter.getItemCount();
        // A count of 0 gives -1, which the check below turns into an early return.
        int last = count - 1;
        if (last < 0) {
            return;
        }
        int mode = this.mode;
        if (mode == 1) {
            RecyclerView.ViewHolder lastView = list.H(last);
            // When H(last) yields null, the offset falls back to the bottom padding alone.
            int height = 0;
            if (lastView != null) {
                height = lastView.itemView.getHeight();
            }
            // Offset so the last item ends at the list's bottom padding.
            height += list.getPaddingBottom();
            // The offset is negative. For example, a 200 px last row and 24 px of bottom padding
            // give -224, stored in y with last in x.
            int scrollAmount = height * -1;
            layout.x = last;
            layout.y = scrollAmount;
            LinearLayoutManager.d_2 state = layout.z;
            if (state != null) {
                state.n = -1;
            }
            layout.t0();
        } else if (mode == 3) {
            SlowScrollLayoutManager slow = new SlowScrollLayoutManager(list.getContext());
            slow.setTargetPosition(last);
            layout.startSmoothScroll(slow);
        } else if (mode == 2) {
            LinearSmoothScroller smooth = new LinearSmoothScroller(list.getContext());
            smooth.setTargetPosition(last);
            layout.startSmoothScroll(smooth);
        }
    }
}
