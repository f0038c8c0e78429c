package app.consent

import com.quadavex.ssom.common.data.ConsentFlag

/**
 * Fits the (Boolean) -> Unit shape, so it can be passed directly as a Switch's onCheckedChange.
 */
internal class ConsentToggleHandler(
    private val onChange: (ConsentFlag) -> Unit,
    private val flag: ConsentFlag,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Sends a copy with only isChecked changed. The flag held here is left as it was.
        onChange(flag.copy(isChecked = value))
    }
}
