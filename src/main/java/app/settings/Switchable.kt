/*
 * Contract for objects that report readiness and can be reset.
 */
package app.settings

interface Switchable {
    fun isReady(): Boolean
    fun reset()
}
