/*
 * Returns prefix alone as a string; capacity only presizes the builder, and a null prefix yields
 * the text null.
 */
package com.quadavex.ssom.common.data;

public final class StringBuilders {
    public static String newBuilderWith(int capacity, String prefix) {
        return new StringBuilder(capacity).append(prefix).toString();
    }
}
