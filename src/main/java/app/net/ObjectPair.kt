/*
 * Mutable holder for two untyped values; both stay null until a caller sets them.
 */
package app.net

class ObjectPair {
    var first: Any? = null
    var second: Any? = null
}
