/*
 * Follows the banner's exit animation for a BannerController. On start it marks the controller
 * EXITING. On end it restores the banner's top margin, hides the banner, rebuilds the list's
 * bottom padding and marks the controller EXITED. The baseline margin and padding are read in the
 * constructor, so it must be built before the animation changes them.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class ExitAnimationListener extends AnimatorListenerAdapter {
    public final BannerController owner;
    public final ViewGroup.MarginLayoutParams params;
    public final RecyclerView list;
    public final View banner;
    public final InputBox inputBox;
    /** Banner top margin captured before the animation. */
    public final int originalTopMargin;
    /** List bottom padding captured before the animation. */
    public final int originalPaddingBottom;

    public ExitAnimationListener(BannerController owner, ViewGroup.MarginLayoutParams params, RecyclerView list, View banner, InputBox inputBox) {
        this.owner = owner;
        this.params = params;
        this.list = list;
        this.banner = banner;
        this.inputBox = inputBox;
        this.originalTopMargin = this.params.topMargin;
        this.originalPaddingBottom = this.list.getPaddingBottom();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Restoring the captured margin undoes the animated offset, so the shared params hold
        // their pre-animation value once the banner is GONE.
        params.topMargin = originalTopMargin;
        banner.setLayoutParams(params);
        banner.setVisibility(View.GONE);
        int left = list.getPaddingLeft();
        int top = list.getPaddingTop();
        int right = list.getPaddingRight();
        // The bottom padding is the captured padding plus the input box's current height. For
        // example, 16 px captured and a 120 px input box give 136 px.
        int bottom = originalPaddingBottom + inputBox.getHeight();
        list.setPadding(left, top, right, bottom);
        owner.state = BannerController.State.EXITED;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.state = BannerController.State.EXITING;
    }
}
