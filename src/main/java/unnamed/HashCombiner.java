/*
 * Combines an int pair with a style's hash code.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class HashCombiner {
    public static int hashCombine(int i, int i2, TextStyle textObject) {
        // For example, hash 5, i 1 and i2 3 give (5+1)*3 = 18. Overflow wraps silently, and a null
        // style throws NullPointerException.
        return (textObject.hashCode() + i) * i2;
    }
}
