/*
 * Shows a popup of message options on a long press. It inflates the copy, retry and delete menu
 * into a PopupMenu anchored on the given layout. It then installs a MessageOptionsHandler built
 * from the message's type and id, aligns the popup to the end and shows it.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.quadavex.ssom.R;

import java.util.HashSet;
import java.util.Set;

import menu.PopupMenuInflater;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final LinearLayout anchor;
    public final MessageItem message;

    public MessageLongClickListener(LinearLayout anchor, MessageItem message) {
        this.anchor = anchor;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        Set<MessageAction> options = new HashSet<MessageAction>(2);
        final LinearLayout anchorView = anchor;
        Context context = anchor.getContext();
        PopupMenu popup = new PopupMenu(context, anchorView);
        PopupMenuInflater inflater = new PopupMenuInflater(context);
        MenuBuilder items = popup.a;
        inflater.inflate(R.menu.zui_message_options_copy_retry_delete, items);
        // The handler gets the message type and id and is stored in the popup's c field.
        popup.c = new MessageOptionsHandler(this.message.type, this.message.id);
        MenuPopupHelper helper = popup.b;
        // Gravity.END
        helper.f = 8388613;
        // Items 0, 1 and 2 are tied to COPY, RETRY and DELETE by position, so reordering the menu
        // resource changes which action each check controls.
        items.getItem(0).setVisible(options.contains(MessageAction.COPY));
        items.getItem(1).setVisible(options.contains(MessageAction.RETRY));
        items.getItem(2).setVisible(options.contains(MessageAction.DELETE));
        // Every path that returns gives true, so the long press is consumed whether b() or the
        // d(0, 0, false, false) call handled it. A null e throws instead.
        if (helper.b()) {
            return true;
        } else if (helper.e == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        } else {
            helper.d(0, 0, false, false);
            return true;
        }
    }
}
