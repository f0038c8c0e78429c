package app.util

// Each variant stands for one of two lambdas sharing this class.
class PredicateFunction(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // Throws unless value is a non-null String, which is returned unchanged.
            0 -> value as String
            else -> {
                // Only checks the type; a mismatch throws, otherwise the result is true.
                value as ts.m_2
                true
            }
        }
    }
}
