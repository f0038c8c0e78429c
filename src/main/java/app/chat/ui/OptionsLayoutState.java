/*
 * Immutable layout settings for an option row: two visibility values for optional child views and
 * a bottom margin for the row, which applyLayout pushes onto a row view.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionsLayoutState {
    public final int firstVisibility;
    public final int bottomMargin;
    public final int secondVisibility;

    public OptionsLayoutState(int firstVisibility, int bottomMargin, int secondVisibility) {
        this.firstVisibility = firstVisibility;
        this.bottomMargin = bottomMargin;
        this.secondVisibility = secondVisibility;
    }

    /**
     * Null children are skipped. itemView must carry RecyclerView.LayoutParams, or the cast throws
     * ClassCastException.
     */
    public final void applyLayout(View itemView, View firstKey, View middleKey) {
        if (firstKey != null) {
            firstKey.setVisibility(this.firstVisibility);
        }
        
        if (middleKey != null) {
            middleKey.setVisibility(this.secondVisibility);
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.bottomMargin = this.bottomMargin;
        itemView.requestLayout();
    }

    // The second visibility is not part of equality or the hash.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class<? extends Object> otherClass = obj.getClass();
                if (OptionsLayoutState.class == otherClass) {
                    OptionsLayoutState other = (OptionsLayoutState) obj;

                    return firstVisibility != other.firstVisibility ? false : bottomMargin == other.bottomMargin;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. For example, firstVisibility 4 and bottomMargin 16 give 4*31+16
        // = 140.
        return firstVisibility * 31 + bottomMargin;
    }
}
