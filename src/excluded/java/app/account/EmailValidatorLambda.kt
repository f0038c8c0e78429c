package app.account

import androidx.compose.runtime.MutableState
import java.util.regex.Pattern

// Kind 0 checks that the captured email state holds a well-formed address;
// any other kind runs the captured callback.
internal class EmailValidatorLambda(@JvmField val kind: Int, @JvmField val obj: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = (obj as MutableState<*>).value as String
                val pattern = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+\$")
                return pattern.matcher(value).matches()
            }
            else -> {
                (obj as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
