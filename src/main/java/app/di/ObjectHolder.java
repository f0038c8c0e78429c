package app.di;

/**
 * Holds any single object, which may be null. The reference is final and cannot be replaced.
 */
public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
