/*
 * Swaps the composer background between its selected and inactive drawables as the input box gains
 * and loses focus. It paints the n field of the InputBox, not the view passed to onFocusChange.
 */
package app.chat.ui;

import android.view.View;

import com.quadavex.ssom.R;

import zendesk.classic.messaging.ui.InputBox;

public final class ComposerFocusListener implements View.OnFocusChangeListener {
    public final InputBox inputBox;

    public ComposerFocusListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        InputBox box = inputBox;
        if (hasFocus) {
            box.n.setBackgroundResource(R.drawable.zui_background_composer_selected);
        } else {
            box.n.setBackgroundResource(R.drawable.zui_background_composer_inactive);
        }

    }
}
