/*
 * Input to AvatarBinder.bindAvatar. A non-null iconResId wins over initials, and identity picks
 * the background.
 */
package app.chat.ui;

public final class AvatarData {
    public final Object identity;
    public final String initials;
    public final Integer iconResId;
    public AvatarData(Object identity, String initials, Integer iconResId) {
        super();
        this.identity = identity;
        this.initials = initials;
        this.iconResId = iconResId;
    }
}
