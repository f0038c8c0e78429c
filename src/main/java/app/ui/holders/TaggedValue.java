/*
 * Pairs an int kind with a value. For kind 1, toString wraps the value in angle brackets, so "abc"
 * becomes "<abc>".
 */
package app.ui.holders;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // value must be a String here or the cast throws. A null value prints as "<null>".
                return new StringBuilder("<").append((String) value).append('>').toString();
            default:
                // Every kind other than 1 falls back to Object's class-and-hash form.
                return super.toString();
        }
    }

    public TaggedValue(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }
}
