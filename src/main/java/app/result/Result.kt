package app.result

/**
 * Result of an operation: either a [Success] holding a value or a [Failure] holding an error.
 */
sealed class Result<out V, out E : Exception> {

    /**
     * Represents the successful result of the related operation.
     */
    data class Success<V>(val value: V) : Result<V, Nothing>()

    /**
     * Represents that the related operation has failed.
     * [error] cannot be null.
     */
    data class Failure<E : Exception>(val error: E) : Result<Nothing, E>()

    /**
     * Marked final, so the data subclasses keep this format instead of generating their own
     * toString.
     */
    final override fun toString(): String {
        return when (this) {
            is Failure -> "[Failure: $error]"
            is Success -> "[Success: $value]"
        }
    }

}
