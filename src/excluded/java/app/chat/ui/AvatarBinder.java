/*
 * Shows an AvatarData in an AvatarView, choosing in priority order an icon resource, then a
 * single-letter initial, then the default avatar drawable. Each branch returns early. It leaves
 * one of the ImageView from avatarView.n and the TextView from avatarView.o visible (0,
 * View.VISIBLE) and hides the other (8, View.GONE).
 */
package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadavex.ssom.R;

import zendesk.classic.messaging.ui.AvatarView;

public final class AvatarBinder {
    public final void bindAvatar(AvatarData avatarData, AvatarView avatarView) {
        Object identity = avatarData.identity;
        String initials = avatarData.initials;
        String emptyString = ao.e_2.a;
        Integer resId = avatarData.iconResId;
        // A non-null icon id wins and clears the background, so the icon is drawn without the
        // identity-based background from avatarView.a.
        if (resId != null) {
            int i = resId.intValue();
            avatarView.setBackground(null);
            ImageView imageView = avatarView.n;
            imageView.setImageResource(i);
            avatarView.o.setVisibility(8);
            imageView.setVisibility(0);
            return;
        }
        // matches needs the whole string to be one ASCII letter. "K" passes, while "KL" or "4"
        // fall through to the default icon.
        if (ao.e_2.a(initials) && initials.matches("[a-zA-Z]")) {
            avatarView.setBackground(avatarView.a(identity));
            TextView identityTextView = avatarView.o;
            identityTextView.setText(initials);
            identityTextView.setVisibility(0);
            avatarView.n.setVisibility(8);
            return;
        }
        // Fallback with the same identity background as the initials case, but with the stock icon
        // instead of text.
        avatarView.setBackground(avatarView.a(identity));
        ImageView imageView2 = avatarView.n;
        imageView2.setImageResource(R.drawable.zui_ic_default_avatar_16);
        avatarView.o.setVisibility(8);
        imageView2.setVisibility(0);
    }
}
