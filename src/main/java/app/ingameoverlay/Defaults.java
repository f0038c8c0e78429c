/*
 * Holds one compile-time int constant, zero, whose value is 0.
 */
package app.ingameoverlay;

public final class Defaults {
    public static final int zero = 0;
}
