/*
 * Abstract base for chat list items with an id, content and type. Value equality covers only id
 * and content.
 */
package app.chat.ui;

public abstract class MessageItem {

	public final String id;
	public final OptionsLayoutState content;

	/**
	 * type is not compared, so two items that differ only in type are equal.
	 */
	public final zendesk.classic.messaging.ui.c_2.a_2 type;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass comparison means items of different subclasses never compare equal, even
		// with the same id and content.
		if (o == null || getClass() != o.getClass()) return false;
		MessageItem that = (MessageItem) o;
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (content != null) return content.equals(that.content);
		return that.content == null;
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (content != null ? content.hashCode() : 0);
		// type is left out, matching equals.
		return result;
	}

	public MessageItem(String id, OptionsLayoutState content,
			zendesk.classic.messaging.ui.c_2.a_2 type) {
		super();
		this.id = id;
		this.content = content;
		this.type = type;
	}
}
