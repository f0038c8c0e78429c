package app.account

import g1.x1_2
import java.util.regex.Pattern

// Kind 0 checks that the captured email state holds a well-formed address;
// any other kind runs the captured callback.
internal class EmailValidatorLambda(@JvmField val kind: Int, @JvmField val obj: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = (obj as x1_2).value as String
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
