package app.settings

import v5.e_2

/**
 * Pairs a typed key with a default of the same type T.
 */
interface DefaultValueKey<T> {
    val key: e_2.a_2<T>
    val default: T
}
