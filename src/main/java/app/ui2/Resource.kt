package app.ui2

/**
 * A sealed class used to model the state of loading data.
 */
sealed class Resource<T> {

    /**
     * None has no fields, so equality is by type: all None instances are equal and share hash 0.
     */
    class None<T> : Resource<T>() {
        override fun equals(other: Any?) = other is None<*>
        override fun hashCode() = 0
        override fun toString() = "None(data=null)"
    }

    data class Loading<T>(var loading: Boolean = false) : Resource<T>()

    data class Failure<T>(val exception: Exception) : Resource<T>()

    data class Data<T>(val data: T) : Resource<T>()

}
