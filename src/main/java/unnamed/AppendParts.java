/*
 * Appends two style-and-text pairs to the builder in the order style, text, style, text.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class AppendParts {
    public static void appendAll(StringBuilder builder, TextStyle textStyle, String str, TextStyle textStyle2, String str2) {
        // TextStyle goes through StringBuilder.append(Object), so its toString is written, and a
        // null argument appends the text null.
        builder.append(textStyle);
        builder.append(str);
        builder.append(textStyle2);
        builder.append(str2);
    }
}
