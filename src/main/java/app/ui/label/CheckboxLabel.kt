/*
 * A checkbox label that holds either plain text or an AnnotatedString.
 */
package app.ui.label

sealed class CheckboxLabel {
    data class AnnotatedString(val value: androidx.compose.ui.text.AnnotatedString) : CheckboxLabel()

    data class String(val value: kotlin.String) : CheckboxLabel()
}
