/*
 * Holds one application component reference, set once at construction.
 */
package app.di;

public final class SingletonHolder {
    public final ApplicationComponent singleton;

    public SingletonHolder(ApplicationComponent singleton) {
        this.singleton = singleton;
    }
}
