/*
 * Message item that adds an extra value on top of MessageItem's id and content, and folds it into
 * equality and hashing.
 */
package app.chat.ui;

public class ExtendedMessageItem extends MessageItem {
	public final jt.b_2 extra;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ExtendedMessageItem that = (ExtendedMessageItem) o;
		// A null extra on both sides counts as equal once the superclass check has passed.
		if (extra != null) return extra.equals(that.extra);
		return that.extra == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// 29791 is 31 cubed. Equal items still hash alike because equals also requires equal
		// extra.
		result = 29791 * result + (extra != null ? extra.hashCode() : 0);
		return result;
	}

	public ExtendedMessageItem(String id, OptionsLayoutState content,
			zendesk.classic.messaging.ui.c_2.a_2 type, jt.b_2 extra) {
		super(id, content, type);
		this.extra = extra;
	}
}
