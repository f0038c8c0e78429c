/*
 * Drives the list's top padding from the given ValueAnimator, keeping left, right and bottom at
 * the values captured when the updater was built.
 */
package app.chat.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class PaddingAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView recyclerView;
    public final ValueAnimator animator;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingAnimationUpdater(RecyclerView list, ValueAnimator animator) {
        this.recyclerView = list;
        this.animator = animator;
        // Captured once, so changes made elsewhere to these sides during the animation are
        // overwritten on the next frame.
        this.paddingLeft = list.getPaddingLeft();
        this.paddingRight = list.getPaddingRight();
        this.paddingBottom = list.getPaddingBottom();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Reads the stored animator, not the one passed in. Its value must be an Integer.
        Object value = this.animator.getAnimatedValue();
        int padding = (Integer) value;

        RecyclerView list = recyclerView;
        int left = paddingLeft;
        int right = paddingRight;
        int bottom = paddingBottom;
        list.setPadding(left, padding, right, bottom);
    }
}
