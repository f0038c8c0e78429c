/*
 * Renders the text part of a TextSpec. A plain TextLabel override, or no override at all, is drawn
 * with i6_2.b. An AnnotatedLabel override is drawn with i6_2.c. Both calls pass 2, false and 1 in
 * the same positions.
 */
package app.ui.label;

import app.compose.i6_2;

public final class LabelTextContent implements pp.p_2 {
    public final LabelSpec $content;

    public LabelTextContent(LabelSpec labelSpec) {
        this.$content = labelSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g1.p_2 composer = (g1.p_2) obj;
        int intValue = (Integer) obj2;
        if (composer.D(intValue & 1, (intValue & 3) != 2)) {
            // The cast needs a TextSpec; BadgeContent creates this object only on its TextSpec
            // path.
            LabelSpec.TextSpec textSpec = (LabelSpec.TextSpec) this.$content;
            CheckboxLabel checkboxLabel = textSpec.textCompatOverride;
            // Null and TextLabel share one branch, so a spec without an override still renders its
            // own text.
            if (checkboxLabel != null && checkboxLabel instanceof CheckboxLabel.TextLabel || checkboxLabel == null) {
                composer.M(-1229820833);
                CheckboxLabel.TextLabel textLabel = (CheckboxLabel.TextLabel) checkboxLabel;
                String text;
                // The override text wins only when the override exists and its text is non-null;
                // otherwise textSpec.text is shown.
                if (textLabel == null || (text = textLabel.text) == null) {
                    text = textSpec.text;
                }
                i6_2.b(text, null, 0L, null, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                composer.E();
            } else {
                // Any other override type opens and closes an empty group and renders nothing.
                if (checkboxLabel instanceof CheckboxLabel.AnnotatedLabel) {
                    composer.M(-1229334288);
                    i6_2.c(((CheckboxLabel.AnnotatedLabel) checkboxLabel).text, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, null, null, composer, 0, 24960,
                            503806);
                } else {
                    composer.M(-1246515356);
                }
                composer.E();
            }
        } else {
            composer.w();
        }
        return ap.d0_2.a;
    }
}
