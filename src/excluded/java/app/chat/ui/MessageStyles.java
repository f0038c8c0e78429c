/*
 * Static helpers for message cell views. One picks the cell background by message kind; the other
 * checks a cell layout against the message class.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.quadavex.ssom.R;

import logging.Logger;
import uikit.ThemeUtils;

public final class MessageStyles {
    public static void applyCellBackground(MessageItem message, View view) {
        // ExtendedMessageItem cells get the file background unchanged. Every other message gets
        // the end-user drawable tinted with the resolved primary color.
        if (message instanceof ExtendedMessageItem) {
            view.setBackgroundResource(R.drawable.zui_background_cell_file);
        } else {
            Context ctx = view.getContext();
            Drawable drawable = ctx.getDrawable(R.drawable.zui_background_end_user_cell);
            if (drawable != null) {
                int color = ThemeUtils.resolveColor(R.attr.colorPrimary, ctx, R.color.zui_color_primary);
                // SRC_ATOP paints the color only where the drawable is already opaque, so the cell
                // shape is kept.
                PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                drawable.setColorFilter(filter);
                view.setBackground(drawable);
            } else {
                // A missing drawable leaves the view's background untouched, and the failure is
                // only logged.
                Logger.log("Failed to set background, resource R.drawable.zui_background_end_user_cell could not be found");
            }
        }

    }

    public static void validateCellLayout(LinearLayout layout, MessageItem message) {
        // TextMessageCell is tested first, so it returns before the ExtendedMessageItem check;
        // other types fall through without effect.
        if (message instanceof TextMessageCell) {
            return;
        }
        if (message instanceof ExtendedMessageItem) {
            throw null;
        }
    }
}
