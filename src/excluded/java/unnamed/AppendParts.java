package unnamed;

import e3.e3_2;

public final class AppendParts {
    /**
     * Appends in argument order. A null style or string is appended as the text "null".
     */
    public static void appendAll(StringBuilder builder, e3_2 textStyle, String str, e3_2 textStyle2, String str2) {
        builder.append(textStyle);
        builder.append(str);
        builder.append(textStyle2);
        builder.append(str2);
    }
}
