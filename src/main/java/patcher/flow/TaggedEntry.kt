/*
 * Describes a keyed, labelled value that may name a default-value source.
 */
package patcher.flow

import app.settings.DefaultValueKey

interface TaggedEntry<T> {
    val key: String
    val value: T
    val label: String
    val source: DefaultValueKey<T>?
}
