/*
 * Applies each animated value as the top margin of the given params and requests layout on the
 * view so the change takes effect. The animator must produce Integer values, or the cast throws.
 */
package app.chat.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams params;
    public final View view;

    public MarginAnimationUpdater(View view, ViewGroup.MarginLayoutParams params) {
        this.params = params;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        params.topMargin = (int) animation.getAnimatedValue();
        this.view.requestLayout();
    }
}
