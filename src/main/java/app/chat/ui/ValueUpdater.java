/*
 * Generic callback that receives a new value of type T to apply.
 */
package app.chat.ui;

public interface ValueUpdater<T> {
    void update(T value);
}
