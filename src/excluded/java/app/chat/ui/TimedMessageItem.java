/*
 * Adds a timestamp to ExtendedMessageItem, so two items are equal only when id, content, extra and
 * timestamp all match.
 */
package app.chat.ui;

public final class TimedMessageItem extends ExtendedMessageItem {
	public final dk.t_2 timestamp;

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		// The exact class check matches the getClass tests in the superclasses, which keeps equals
		// symmetric.
		if ((other != null) && (TimedMessageItem.class == other.getClass())) {

			if (super.equals(other)) {
				TimedMessageItem otherMsg = (TimedMessageItem) other;
				if (timestamp != null) {
					return timestamp.equals(otherMsg.timestamp);
				}

				// Both timestamps null counts as equal. A null here against a non-null timestamp
				// falls through to false.
				if (otherMsg.timestamp == null) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = super.hashCode();
		// Mixing in the timestamp keeps equal items' hashes equal, since equals also requires
		// equal timestamps.
		result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
		return result;
	}

	public TimedMessageItem(String id, OptionsLayoutState content,
			zendesk.classic.messaging.ui.c_2.a_2 type, jt.b_2 extra,
			dk.t_2 timestamp) {
		super(id, content, type, extra);
		this.timestamp = timestamp;
	}
}
