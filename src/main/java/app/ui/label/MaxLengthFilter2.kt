package app.ui.label

class MaxLengthFilter2(
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
) : Function1<String, Unit> {
    // A negative maxLength means no limit; longer input is dropped.
    override fun invoke(text: String) {
        val effectiveLength = maxLength
        // A 6-character paste under a limit of 5 is dropped whole, not cut to 5.
        if (effectiveLength < 0 || text.length <= effectiveLength) {
            onValueChange(text)
        }
    }
}
