/*
 * Follows a transition for the BannerController. On start it marks the controller ENTERING. On end
 * it adds the header's height to the list's top padding, recomputes the bottom padding and marks
 * the controller ENTERED.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import transition.Transition;
import transition.TransitionListenerAdapter;
import zendesk.classic.messaging.ui.InputBox;

public final class KeyboardTransitionListener extends TransitionListenerAdapter {
    public final BannerController owner;
    public final RecyclerView recyclerView;
    public final View headerView;
    public final InputBox inputBox;
    /** Top padding of the list when the listener was created. */
    public final int basePaddingTop;

    public KeyboardTransitionListener(BannerController owner, RecyclerView recyclerView, View headerView, InputBox inputBox) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.inputBox = inputBox;
        // Captured once here, so later padding changes do not shift the baseline used for the
        // bottom padding.
        basePaddingTop = recyclerView.getPaddingTop();
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        int left = recyclerView.getPaddingLeft();
        // The header height is added to whatever top padding the list has at that moment, not to
        // basePaddingTop.
        int top = recyclerView.getPaddingTop() + headerView.getHeight();
        int right = recyclerView.getPaddingRight();
        // The bottom padding is at least the input box height, and larger when the content is
        // short. A 1000 px list with a 600 px scroll range and 20 px base padding gives 380, so
        // with a 120 px input box the padding is 380.
        int bottom = Math.max(inputBox.getHeight(), recyclerView.getHeight() - recyclerView.computeVerticalScrollRange() - basePaddingTop);
        recyclerView.setPadding(left, top, right, bottom);
        owner.state = BannerController.State.ENTERED;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        owner.state = BannerController.State.ENTERING;
    }
}
