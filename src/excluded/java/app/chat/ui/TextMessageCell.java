/*
 * MessageItem subclass whose equals adds an exact-class check to the superclass's equals. A
 * TextMessageCell therefore never equals a subclass or another MessageItem type.
 */
package app.chat.ui;

import zendesk.classic.messaging.ui.c_2;

public final class TextMessageCell extends MessageItem {
    public TextMessageCell(String id, OptionsLayoutState layout, c_2.a_2 cellType) {
        super(id, layout, cellType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class<? extends Object> otherClass = obj.getClass();
                if (TextMessageCell.class == otherClass && super.equals(obj)) {

                    TextMessageCell other = (TextMessageCell) obj;

                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 keeps equal cells at equal hashes while setting them apart from the
        // plain superclass hash.
        return super.hashCode() * 31;
    }
}
