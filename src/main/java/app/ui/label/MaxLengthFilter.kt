package app.ui.label

/**
 * Passes text on to [callback] only while it is no longer than [maxLength];
 * a negative [maxLength] disables the limit.
 */
class MaxLengthFilter(
    val maxLength: Int,
    val callback: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The limit is inclusive. With maxLength 3, "abc" passes and "abcd" is dropped without
        // notice.
        if (maxLength < 0 || text.length <= maxLength) {
            callback(text)
        }
    }
}
